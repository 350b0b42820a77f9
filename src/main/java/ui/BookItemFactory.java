package ui;

import com.zentetec.freebookstore.common.model.bean.mix.NewFbCategoryList;

import adapter.BaseHolder;
import ui.holder.CategoryBookHolder;

/**
 * Makes the holder for one book of a category list.
 */
public interface BookItemFactory {
    BaseHolder<NewFbCategoryList.Book> createHolder();

    class Default implements BookItemFactory {
        @Override
        public BaseHolder<NewFbCategoryList.Book> createHolder() {
            return new CategoryBookHolder();
        }
    }
}
