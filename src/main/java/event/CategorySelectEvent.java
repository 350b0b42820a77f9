package event;

/** A category tag was chosen on the category list screen; its fragments reload with cate. */
public class CategorySelectEvent {
    public String cate;

    public CategorySelectEvent(String cate) {
        this.cate = cate;
    }
}
