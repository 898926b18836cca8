package app.ui.dialog

import android.view.View
import androidx.fragment.app.FragmentManager
import base.BaseDialogFragment
import com.drameria.yee.common.router.Router
import databinding.DialogLoginPromptBinding

class LoginPromptDialog : BaseDialogFragment() {
    private lateinit var viewBing: DialogLoginPromptBinding

    companion object {
        fun show(manager: FragmentManager?): LoginPromptDialog {
            val dialog = LoginPromptDialog()
            try {
                dialog.show(manager!!, "tag")
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
            return dialog
        }
    }

    override fun canCancel(): Boolean {
        return true
    }

    override fun onCreateView(): View {
        viewBing = DialogLoginPromptBinding.inflate(layoutInflater)
        return viewBing.root
    }

    override fun onViewCreated() {
        super.onViewCreated()
        viewBing.btnLogin.setOnClickListener { onLoginClicked(it) }
        viewBing.btnClose.setOnClickListener { onCloseClicked(it) }
    }

    private fun onCloseClicked(view: View?) {
        dismiss()
    }

    private fun onLoginClicked(view: View?) {
        Router.mine().startApp(activity, "loginActivity")
        dismiss()
    }
}
