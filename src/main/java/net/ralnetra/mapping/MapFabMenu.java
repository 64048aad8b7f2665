/*
 * Inflates a FloatingActionMenu from the fab_menu layout and animates its menu icon. A click on
 * the menu button toggles the menu with animation, and the icon rotates 180 degrees on open and
 * back on close. addFab adds MapFabButton views as menu items, and setAlpha and setColorResId
 * style the menu button. Open and close alternate because each rotation's end listener installs
 * the opposite AnimatorSet as the menu's toggle animation.
 */
package net.ralnetra.mapping;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public class MapFabMenu implements CustomMapView {
    private FloatingActionMenu mFabMenu;

    public MapFabMenu(Context context) {
        // The cast throws ClassCastException if the layout root is not a FloatingActionMenu. The
        // view is inflated with no parent and is attached later through getView.
        mFabMenu = (FloatingActionMenu)
                LayoutInflater.from(context).inflate(R.layout.fab_menu, null);

        mFabMenu.setOnMenuButtonClickListener(view -> mFabMenu.toggle(true));

        setUpCustomFabMenuAnimation();
    }

    public void addFab(MapFabButton btn) {
        mFabMenu.addMenuButton((FloatingActionButton) btn.getView());
    }

    public void setAlpha(float alpha) {
        mFabMenu.setAlpha(alpha);
    }

    public void setColorResId(int colorResId) {
        mFabMenu.setMenuButtonColorNormalResId(colorResId);
        mFabMenu.setMenuButtonColorPressedResId(colorResId);
    }

    @Override
    public View getView() {
        return mFabMenu;
    }

    private void setUpCustomFabMenuAnimation() {
        final AnimatorSet openAnimatorSet = new AnimatorSet();
        final AnimatorSet closeAnimatorSet = new AnimatorSet();
        // Both animators act on the same icon view with opposite ranges: 0 to 180 degrees on open
        // and 180 to 0 on close.
        ObjectAnimator closeAnimator = ObjectAnimator.ofFloat(mFabMenu.getMenuIconView(), "rotation", 180f, 0f);
        ObjectAnimator openAnimator = ObjectAnimator.ofFloat(mFabMenu.getMenuIconView(), "rotation", 0f, 180f);

        final Drawable mapDrawable = ContextCompat.getDrawable(mFabMenu.getContext(),
                R.drawable.ic_round_keyboard_arrow_up);
        final Drawable plusDrawable = ContextCompat.getDrawable(mFabMenu.getContext(), R.drawable.ic_round_keyboard_arrow_up);
        mFabMenu.getMenuIconView().setImageDrawable(plusDrawable);

        openAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mFabMenu.getMenuIconView().setImageDrawable(plusDrawable);
                mFabMenu.setIconToggleAnimatorSet(closeAnimatorSet);
            }
        });

        closeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mFabMenu.getMenuIconView().setImageDrawable(mapDrawable);
                mFabMenu.setIconToggleAnimatorSet(openAnimatorSet);
            }
        });

        openAnimatorSet.play(openAnimator);
        closeAnimatorSet.play(closeAnimator);
        openAnimatorSet.setDuration(200);
        closeAnimatorSet.setDuration(200);
        // Open is installed first, so the first toggle rotates 0 to 180. After that the end
        // listeners switch sets after each 200 ms run.
        mFabMenu.setIconToggleAnimatorSet(openAnimatorSet);
    }

}
