/*
 * Clears MustacheMenu's exiting flag, which ends the short window in which a second back press
 * closes the screen.
 */
package com.garrivel.photoeditor;

class ExitResetRunnable implements Runnable {
    final MustacheMenu menu;

    ExitResetRunnable(MustacheMenu menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        menu.exiting = false;
    }
}
