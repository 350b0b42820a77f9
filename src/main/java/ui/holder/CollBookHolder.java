package ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zentetec.freebookstore.R;
import com.zentetec.freebookstore.common.model.bean.db.CollBookBean;

import adapter.BaseHolder;
import event.SelectAllEvent;
import event.SelectModeEvent;
import imageload.CoverOptions;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import transition.CoverTransition;
import app.codec.RxBus;

/*****************主页收藏列表界面的书籍适配类***************/
public class CollBookHolder extends BaseHolder<CollBookBean> {

    private ImageView mIvCover;
    private TextView mTvTitle;
    private TextView mTvAuthor;

    private ImageView mIvCheck;
    private ImageView mIvNew;
    private RelativeLayout mRlCheck;

    /**
     * True while selection mode is on; the check image and its tag hold whether this item is
     * checked.
     */
    private boolean selectMode = false;

    /**
     * Each holder listens while its cell is in the window, so one broadcast reaches every cell
     * shown and the bus lets go of a cell the list drops; ShelfAdapter shows a cell the mode
     * again each time it is attached.
     */
    @Override
    public void initViews() {
        mIvCover = (ImageView) findViewById(R.id.item_category_book_iv_cover);
        mTvTitle = (TextView) findViewById(R.id.item_category_book_tv_title);
        mTvAuthor = (TextView) findViewById(R.id.item_category_book_tv_author);
        mIvCheck = (ImageView) findViewById(R.id.item_category_book_iv_check);
        mIvNew = (ImageView) findViewById(R.id.item_category_book_iv_new);
        mRlCheck = (RelativeLayout) findViewById(R.id.item_category_book_rl_check);

        //************选择模式与全选的事件订阅*****************
        mRlCheck.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            private final CompositeDisposable events = new CompositeDisposable();

            @Override
            public void onViewAttachedToWindow(View v) {
                events.add(RxBus.getInstance()
                        .observe(SelectModeEvent.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(CollBookHolder.this::applySelectModeEvent));

                events.add(RxBus.getInstance()
                        .observe(SelectAllEvent.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(CollBookHolder.this::applyCheckAllEvent));
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                events.clear();
            }
        });
    }

    //切换选择模式
    private void applySelectModeEvent(SelectModeEvent event) {
        // Both entering and leaving the mode reset the item to unchecked.
        selectMode = event.enabled;

        mRlCheck.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        mIvCheck.setImageResource(R.drawable.ic_book_uncheck);
        // The tag mirrors the drawable shown, so the checked state can be read back from the view.
        mIvCheck.setTag(R.drawable.ic_book_uncheck);
    }

    //全选
    private void applyCheckAllEvent(SelectAllEvent event) {
        // Select-all is ignored unless selection mode is on.
        if (selectMode) {
            if (event.selected) {
                mIvCheck.setImageResource(R.drawable.ic_book_checked);
                mIvCheck.setTag(R.drawable.ic_book_checked);
            } else {
                mIvCheck.setImageResource(R.drawable.ic_book_uncheck);
                mIvCheck.setTag(R.drawable.ic_book_uncheck);
            }
        }
    }

    // For a cell attached after the mode's events went out.
    public void showSelectMode(boolean edit, boolean selected) {
        applySelectModeEvent(new SelectModeEvent(edit));
        applyCheckAllEvent(new SelectAllEvent(selected));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_category_book;
    }

    /**
     * Binding leaves the check state alone; the two events change it, and showSelectMode for a
     * cell attached after them. The new-update badge is hidden whenever isUpdate is false.
     */
    @Override
    public void bindData(CollBookBean collBookBean, int position) {
        /****************加载书籍封面************************/
        Glide.with(getContext())
                .load(collBookBean.getCover())
                .apply(new CoverOptions()
                        .placeholder(R.drawable.ic_loadding)
                        .error(R.drawable.ic_load_error)
                        .build())
                .transition(CoverTransition.create())
                .into(mIvCover);
        /******************设置书名******************/
        mTvTitle.setText(collBookBean.getTitle());
        /******************设置作者******************/
        mTvAuthor.setText(collBookBean.getAuthor());
        /*******书籍更新*********/
        mIvNew.setVisibility(collBookBean.isUpdate() ? View.VISIBLE : View.GONE);
    }
}
