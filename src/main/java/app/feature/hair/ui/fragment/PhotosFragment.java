package app.feature.hair.ui.fragment;

import com.norbeno.ydhairpaint.ui.fragment.PhotoFragment;

/**
 * Photos of one type (0 women, 1 men, 2 children) under the other version's name; this version's
 * PhotoFragment.
 */
public class PhotosFragment extends PhotoFragment {

    public static PhotosFragment newInstance(int type) {
        PhotosFragment fragment = new PhotosFragment();
        fragment.setArguments(getInstance(type).getArguments());
        return fragment;
    }
}
