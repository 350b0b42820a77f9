package app.action;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ActionTypeTest {
    @Test
    public void valueIsTheWireId() {
        assertEquals("context_choose", ActionType.ContextChoose.getValue());
        assertEquals("join_tournament", ActionType.JoinTournament.getValue());
    }
}
