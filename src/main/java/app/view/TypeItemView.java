/*
 * Receives one TypeItemModel directly and, unlike every other view here, does not extend BaseView.
 */
package app.view;

import com.dorrivan.lws.model.TypeItemModel;

public interface TypeItemView {
    void showTypeItem(TypeItemModel item);
}
