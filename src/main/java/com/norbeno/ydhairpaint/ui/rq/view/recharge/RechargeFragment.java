/*
 * Shows one line of text that was passed in at creation, plus a button that opens VipActivity.
 */
package com.norbeno.ydhairpaint.ui.rq.view.recharge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norbeno.ydhairpaint.ui.rq.activity.VipActivity;
import com.torrilia.faceanalysis.R;

/**
 * The VIP offer inside a RechargeView: why it shows, and the way to this version's VIP page.
 */
public class RechargeFragment extends Fragment {

    private static final String KEY_FROM = "key_from";

    /**
     * Passing the text through a Bundle lets it survive when the system recreates the fragment,
     * because recreation uses the no-argument constructor and restores the arguments.
     */
    public static RechargeFragment newInstance(String from) {
        RechargeFragment fragment = new RechargeFragment();
        Bundle args = new Bundle();
        args.putString(KEY_FROM, from);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recharge_fragment, container, false);
        TextView from = view.findViewById(R.id.tv_recharge_from);
        // Without arguments the label gets null, which a TextView shows as empty text.
        from.setText(getArguments() != null ? getArguments().getString(KEY_FROM) : null);
        // getContext() is read when the button is tapped, not when the view is built.
        view.findViewById(R.id.tv_recharge_open).setOnClickListener(v -> VipActivity.launch(getContext()));
        return view;
    }
}
