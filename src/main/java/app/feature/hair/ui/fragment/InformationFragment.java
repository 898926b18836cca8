package app.feature.hair.ui.fragment;

/**
 * Information list of one type under the other version's name; this version's InformationFragment.
 */
public class InformationFragment extends com.norbeno.ydhairpaint.ui.fragment.InformationFragment {

    public static InformationFragment newInstance(String type) {
        InformationFragment fragment = new InformationFragment();
        fragment.setArguments(getInstance(type).getArguments());
        return fragment;
    }
}
