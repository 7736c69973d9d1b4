package obfuscated.billing;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Material's bottom-sheet dialog fragment as the app's sheets use it: they override
 * onCreateView(inflater, container) and onViewCreated(view), and read the fragment's view
 * lifecycle owner, dialog and arguments as fields. F is setArguments, K is show.
 */
public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {
    public FragmentViewLifecycleOwner mViewLifecycleOwner;
    public Dialog mDialog;
    public Bundle mArguments;

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    public abstract void onViewCreated(View view);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewLifecycleOwner = new FragmentViewLifecycleOwner(getViewLifecycleOwner());
        mDialog = getDialog();
        mArguments = getArguments();
        return onCreateView(inflater, container);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mArguments = getArguments();
        onViewCreated(view);
    }

    /** The sheet's room actions, if it has any (the main screen's long-press sheet). */
    public SheetRoomActions getRoomActions() {
        return null;
    }
}
