package app.ui4;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.FrameContainerBinding;
import app.medical.check.ScribeView;

public class ScribeTabFragment extends HiltScribeTabFragmentBase {
	ViewCoordinator presenter;

	private FrameContainerBinding binding;

	/**
	 * Runs only after the view exists, because it needs the view lifecycle owner and the content
	 * frame id from the binding.
	 */
	private void attachPresenter() {
		// Without a ScribeView activity the coordinator keeps its previous host, null if never
		// set, so updateView falls back to showStart.
		if ( getActivity() instanceof ScribeView ) {
			presenter.setHost( (ScribeView) getActivity() );
		}
		presenter.attach( getViewLifecycleOwner(), getChildFragmentManager(), binding.contentFrame.getId() );
	}

	public static ScribeTabFragment newInstance() {
		return new ScribeTabFragment();
	}

	public void refresh() {
		presenter.refresh();
	}

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
		binding = FrameContainerBinding.inflate( inflater, container, false );
		return binding.getRoot();
	}

	@Override
	public void onViewCreated( View view, Bundle savedInstanceState ) {
		super.onViewCreated( view, savedInstanceState );
		attachPresenter();
	}
}
