/*
 * Keeps its own copy of the loaded hairs next to the base list. onRecommendSuccess mirrors each
 * page into hairs, and onItemClick maps a tapped position back to that copy to fetch the hair
 * picture.
 */
package app.feature.hair.ui.fragment;

import android.view.View;

import com.norbeno.ydhairpaint.ui.fragment.TryHairTypeFragment;
import com.torrilia.hairlib.ui.activity.TryHairActivity;

import isay.bmoblib.hair.TryHair;

import java.util.ArrayList;
import java.util.List;

/**
 * Strip of the hair styles of one type and gender for the other version's TryHairActivity; this
 * version's TryHairTypeFragment, with a tap handing the style's hair picture to that host.
 */
public class TryHairFragment extends TryHairTypeFragment {

    /**
     * Mirror of the shown items in load order, so position i here is item i of the strip.
     */
    private final List<TryHair> hairs = new ArrayList<>();

    public static TryHairFragment newInstance(String type, int gender, TryHair hair) {
        TryHairFragment fragment = new TryHairFragment();
        fragment.setArguments(getInstance(type, gender, hair).getArguments());
        return fragment;
    }

    @Override
    public void onRecommendSuccess(List<TryHair> result, int skip) {
        // skip 0 marks a first page or a refresh, so the old items are dropped first; for example,
        // skip 20 appends after the first twenty.
        if (skip == 0) {
            hairs.clear();
        }
        if (result != null) {
            hairs.addAll(result);
        }
        super.onRecommendSuccess(result, skip);
    }

    @Override
    public void onItemClick(View view, int position) {
        // A tap is ignored outside TryHairActivity or past the end of the mirror, and the base
        // click handling is not run.
        if (getActivity() instanceof TryHairActivity && position < hairs.size()) {
            ((TryHairActivity) getActivity()).onImageLoaded(hairs.get(position).getHair(), null, null);
        }
    }
}
