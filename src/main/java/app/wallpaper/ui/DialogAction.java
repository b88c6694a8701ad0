package app.wallpaper.ui;

/** The action a dialog's positive button runs through {@link DialogClickListener}. */
public interface DialogAction {
    void perform();
}
