/*
 * Enum of two actions, each carrying a fixed string id that getValue returns.
 */
package app.action;

public enum ActionType {
    ContextChoose("context_choose"),
    JoinTournament("join_tournament");

    private final String actionId;

    ActionType(String actionId) {
        this.actionId = actionId;
    }

    public final String getValue() {
        return actionId;
    }
}
