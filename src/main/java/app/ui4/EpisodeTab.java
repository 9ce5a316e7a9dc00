/*
 * Three fixed tab identities for the episode screen: history, scribe and more actions.
 */
package app.ui4;

public enum EpisodeTab {
	HISTORY,
	SCRIBE,
	MORE_ACTIONS
}
