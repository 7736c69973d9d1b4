package obfuscated.billing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import kotlin.jvm.functions.Function0;

import kr.co.norvebex.preview.R;

/**
 * The settings lists' choice for one room (fragment_delete_dialog): argument "option_type" says
 * which, "alarm" (turn the room's alarm back on) or "hidden" (show the room again). The action runs
 * [listener] and closes the dialog; a tap outside closes it without a change.
 */
public final class OptionPickerDialog extends DialogFragment {
    public Function0<?> listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentDeleteDialogBindingImpl binding = DataBindingUtil.inflate(inflater, R.layout.fragment_delete_dialog, container, false);
        boolean hidden = "hidden".equals(requireArguments().getString("option_type"));
        binding.messageText.setText(hidden ? "이 채팅방을 다시 채팅 목록에 보이게 할까요?" : "이 채팅방의 알림을 다시 받을까요?");
        binding.actionText.setText(hidden ? "숨김 해제" : "알림 켜기");
        binding.actionText.setTextColor(ContextCompat.getColor(requireContext(), R.color.primary));
        binding.actionText.setOnClickListener(view -> {
            if (listener != null) {
                listener.invoke();
            }
            dismiss();
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A dialog window wraps its content; the choice takes most of the screen's width.
        Window window = requireDialog().getWindow();
        if (window != null) {
            window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.85f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
