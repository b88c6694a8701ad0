/*
 * Tracks whether a RecyclerView scroll began with a user drag. The dragging flag is set on
 * DRAGGING, left unchanged through SETTLING and cleared on IDLE, and each state change is printed
 * with the flag's current value. No work is done per scroll step.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;

import text.KeyBuilder;

import java.io.PrintStream;

public final class ScrollStateListener extends RecyclerView.OnScrollListener {
    /**
     * True from the start of a finger drag until the list comes to rest, including the fling that
     * follows.
     */
    public boolean dragging = false;

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        if (i != RecyclerView.SCROLL_STATE_IDLE) {
            if (i != RecyclerView.SCROLL_STATE_DRAGGING) {
                // Settling keeps the flag, so a fling after a drag still reads true.
                if (i == RecyclerView.SCROLL_STATE_SETTLING) {
                    PrintStream printStream = System.out;
                    StringBuilder a2 = KeyBuilder.start("Spotlight Scroll SCROLL_STATE_SETTLING ::::");
                    a2.append(dragging);
                    printStream.println(a2.toString());
                }
            } else {
                this.dragging = true;
                PrintStream printStream2 = System.out;
                StringBuilder a3 = KeyBuilder.start("Spotlight Scroll SCROLL_STATE_DRAGGING ::::");
                a3.append(dragging);
                printStream2.println(a3.toString());
            }
        } else {
            PrintStream printStream3 = System.out;
            StringBuilder a4 = KeyBuilder.start("Spotlight Scroll SCROLL_STATE_IDLE ::::");
            a4.append(dragging);
            printStream3.println(a4.toString());
            // Cleared after printing, so the IDLE line still shows the value before the reset, for
            // example "true" after a drag.
            this.dragging = false;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
    }
}
