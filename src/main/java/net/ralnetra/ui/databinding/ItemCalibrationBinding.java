/*
 * Inflates the item_calibration layout and binds its CardView root with nine required
 * ContentFrameLayout slots, frame0 through frame8. An instance can be obtained only through
 * inflate or bind; both inflate overloads delegate to bind. bind resolves the frames by ID
 * strictly in index order and throws a NullPointerException naming the first absent frame. Because
 * the constructor is private and is called only after every lookup succeeds, all nine public
 * fields are non-null in any instance.
 */
package net.ralnetra.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ContentFrameLayout;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.ralnetra.ui.R;

public final class ItemCalibrationBinding implements ViewBinding {
    /**
     * The frames are public final and assigned once in the constructor, so holders can read them
     * directly but cannot replace them.
     */
    public final ContentFrameLayout frame0;
    public final ContentFrameLayout frame1;
    public final ContentFrameLayout frame2;
    public final ContentFrameLayout frame3;
    public final ContentFrameLayout frame4;
    public final ContentFrameLayout frame5;
    public final ContentFrameLayout frame6;
    public final ContentFrameLayout frame7;
    public final ContentFrameLayout frame8;
    private final CardView rootView;

    /**
     * Parameter order matches the field order frame0 to frame8. bind passes its locals
     * contentFrameLayout through contentFrameLayout9 in that sequence, so each local lands one
     * index lower; for example, contentFrameLayout3 becomes frame2.
     */
    private ItemCalibrationBinding(CardView rootView, ContentFrameLayout frame0, ContentFrameLayout frame1, ContentFrameLayout frame2, ContentFrameLayout frame3, ContentFrameLayout frame4, ContentFrameLayout frame5, ContentFrameLayout frame6, ContentFrameLayout frame7, ContentFrameLayout frame8) {
        this.rootView = rootView;
        this.frame0 = frame0;
        this.frame1 = frame1;
        this.frame2 = frame2;
        this.frame3 = frame3;
        this.frame4 = frame4;
        this.frame5 = frame5;
        this.frame6 = frame6;
        this.frame7 = frame7;
        this.frame8 = frame8;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.rootView;
    }

    /**
     * One-argument form: it passes a null parent and no attaching, so the returned root is not
     * added to any ViewGroup.
     */
    public static ItemCalibrationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without attaching and added only when attachToParent is true; that case
     * requires a non-null parent, since addView is called on it.
     */
    public static ItemCalibrationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_calibration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * There are nine nested checks, one per frame from frame0 to frame8, and each failure branch
     * throws with the resource name of the frame whose lookup just returned null. For example, if
     * frame0 to frame4 exist but frame5 does not, the branch after the contentFrameLayout6 lookup
     * is taken and the message names frame5; frames 6 to 8 are never looked up.
     */
    public static ItemCalibrationBinding bind(View rootView) {
        ContentFrameLayout contentFrameLayout = (ContentFrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame0);
        if (contentFrameLayout != null) {
            ContentFrameLayout contentFrameLayout2 = (ContentFrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame1);
            if (contentFrameLayout2 != null) {
                ContentFrameLayout contentFrameLayout3 = (ContentFrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame2);
                if (contentFrameLayout3 != null) {
                    ContentFrameLayout contentFrameLayout4 = (ContentFrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame3);
                    if (contentFrameLayout4 != null) {
                        ContentFrameLayout contentFrameLayout5 = (ContentFrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame4);
                        if (contentFrameLayout5 != null) {
                            ContentFrameLayout contentFrameLayout6 = (ContentFrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame5);
                            if (contentFrameLayout6 != null) {
                                ContentFrameLayout contentFrameLayout7 = (ContentFrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame6);
                                if (contentFrameLayout7 != null) {
                                    ContentFrameLayout contentFrameLayout8 = (ContentFrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame7);
                                    if (contentFrameLayout8 != null) {
                                        ContentFrameLayout contentFrameLayout9 = (ContentFrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame8);
                                        if (contentFrameLayout9 != null) {
                                            // Reached only when all nine lookups succeed. The root
                                            // is cast to CardView here, so a layout with another
                                            // root type fails with ClassCastException at this
                                            // point.
                                            return new ItemCalibrationBinding((CardView) rootView, contentFrameLayout, contentFrameLayout2, contentFrameLayout3, contentFrameLayout4, contentFrameLayout5, contentFrameLayout6, contentFrameLayout7, contentFrameLayout8, contentFrameLayout9);
                                        }
                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.frame8)));
                                    }
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.frame7)));
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.frame6)));
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.frame5)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.frame4)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.frame3)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.frame2)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.frame1)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.frame0)));
    }
}
