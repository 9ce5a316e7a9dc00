/*
 * Start, stop and refresh callbacks that SignatureView's runnables call on its listeners.
 */
package app.dialog;

public interface Lifecycle { 
	
	void onStart();
	
	void onStop();
	
	void onRefresh();
}
