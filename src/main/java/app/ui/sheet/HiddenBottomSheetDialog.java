/*
 * Bottom sheet dialog fragment that shows a content view supplied by the caller and closes itself
 * when the sheet is swiped fully down. The caller must assign contentView before the dialog is set
 * up, because setupDialog installs that view and then finds the sheet's BottomSheetBehavior
 * through the view's parent. The shared sheetCallback is registered on that behavior, and the
 * dialog uses the BottomSheetDialogTheme style.
 */
package app.ui.sheet;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import video.lyrical.tiktok.videostatus.statusmaker.R;

public class HiddenBottomSheetDialog extends BottomSheetDialogFragment {

    @Override
    @SuppressLint("RestrictedApi")
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = this.contentView;
        dialog.setContentView(contentView);

        // The content view's parent is the sheet container, so its layout params carry the sheet
        // behavior; the cast requires that parent to sit in a CoordinatorLayout.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).addBottomSheetCallback(sheetCallback);
        }
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    public FragmentManager fragmentManager;
    public View contentView;

    /**
     * As a field initializer, this runs at construction, so the callback exists before setupDialog
     * registers it; onSlide deliberately does nothing.
     */
    public BottomSheetBehavior.BottomSheetCallback sheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            // Dismiss the dialog once the sheet is hidden
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {

        }
    };
}
