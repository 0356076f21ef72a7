// Stands in for the game's key binding.
package net.minecraft;

public class class_304 {
    private final int keyCode;
    private int presses;

    /**
     * Keeps only the key code, unlike the game's binding.
     */
    public class_304(String name, class_3675.class_307 type, int keyCode, String category) { this.keyCode = keyCode; }

    public void press(int keyCode) {
        if (keyCode == this.keyCode) {
            presses++;
        }
    }

    public boolean method_1436() { return presses > 0 && presses-- > 0; }
}
