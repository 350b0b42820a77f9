package y4;

/** The reader's gender ("female" or "male") was set. */
public class GenderEvent {
    public String gender;

    public GenderEvent(String gender) {
        this.gender = gender;
    }
}
