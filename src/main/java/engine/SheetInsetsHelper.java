package engine;

/** A bottom sheet's behaviour and whether it also keeps clear of the gesture area. */
public final class SheetInsetsHelper {
    public final BottomSheetBehavior behavior;
    public final boolean useGestureInsets;

    /**
     * Both are kept as given, and the flag cannot change after construction.
     */
    public SheetInsetsHelper(BottomSheetBehavior behavior, boolean useGestureInsets) {
        this.behavior = behavior;
        this.useGestureInsets = useGestureInsets;
    }
}
