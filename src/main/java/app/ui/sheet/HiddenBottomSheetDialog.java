package app.ui.sheet;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import f.n.d.q;

import video.lyrical.tiktok.videostatus.statusmaker.R;

/**
 * Bottom sheet dialog that dismisses itself once its sheet reaches the hidden state.
 */
public class HiddenBottomSheetDialog extends g.f.a.d.m.c {

    @Override
    @SuppressLint("RestrictedApi")
    public void d0(Dialog dialog, int style) {
        super.d0(dialog, style);
        View contentView = this.contentView;
        dialog.setContentView(contentView);

        // The content view's parent is the sheet container, whose layout params hold the behavior.
        // setContentView must run first, or the view has no parent yet.
        CoordinatorLayout.f_2 params = (CoordinatorLayout.f_2) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.c behavior = params.a;
        // Only a BottomSheetBehavior gets the callback; with any other behavior, hiding the sheet
        // does not dismiss the dialog.
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).t = sheetCallback;
        }
    }

    @Override
    public int b0() {
        return R.style.BottomSheetDialogTheme;
    }

    public q fragmentManager;
    public View contentView;

    public BottomSheetBehavior.b sheetCallback = new BottomSheetBehavior.b() {
        @Override
        public void b(View bottomSheet, int newState) {
            // Dismiss the dialog once the sheet is hidden
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                a0(false,false);
            }
        }

        @Override
        public void a(View bottomSheet, float slideOffset) {

        }
    };
}
