/*
 * Receives taps from a moment row's show-image and delete buttons.
 */
package app.moment.list;

import android.view.View;

import com.common.bmob.moment.MomentInfo;

public interface OnMomentActionListener {

    public void onImageClick(MomentInfo item, View view);

    public void onDeleteClick(MomentInfo item);

}
