/*
 * Loads complaint tags, fetches an OSS upload policy for each complaint picture and submits the
 * complaint for an OrderComplaintView. uploadImage keeps filePath in its callback and passes it
 * back with the policy, so the view receives the file that each policy belongs to. On failure it
 * passes an empty HttpResult in place of the policy. Tags arrive as a typed list, and a successful
 * submission carries no data.
 */
package app.presenter.order;

import com.dorrivan.lws.model.OssPolicyModel;
import com.dorrivan.lws.model.order.OrderComplaintModel;
import com.dorrivan.lws.model.order.OrderComplaintTagModel;

import java.util.List;

import app.network.base.BaseObserver;
import app.network.base.BasePresenter;
import app.network.base.HttpResult;
import app.view.order.OrderComplaintView;

public class ComplaintPresenter extends BasePresenter<OrderComplaintView> {

    public ComplaintPresenter(OrderComplaintView view) {
        super(view);
    }

    public void loadComplaintTags() {
        // The tag list arrives typed as List<OrderComplaintTagModel> and goes to loadComplaintTags
        // unchanged.
        subscribe(service.fetchComplaintTags(), new BaseObserver<List<OrderComplaintTagModel>>(view) {
            @Override
            public void onFailure(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(HttpResult<List<OrderComplaintTagModel>> model) {
                view.loadComplaintTags(model);
            }
        });
    }


    /**
     * 投诉图片
     *
     * @param type
     * @param filename
     */
    public void uploadImage(int type, String filename, String filePath) {
        subscribe(service.fetchOssPolicy(type, filename), new BaseObserver<OssPolicyModel>(view) {
            @Override
            public void onFailure(String message) {
                // A fixed text is shown here instead of the server message.
                // OrderInfoPresenter.uploadImage, by contrast, shows the server message.
                view.showError("图片添加失败");
                // No policy: the screen counts this picture as done, so its wait ends.
                view.uploadComplaintImage(new HttpResult<OssPolicyModel>(), filePath);
            }

            @Override
            public void onSuccess(HttpResult<OssPolicyModel> model) {
                view.uploadComplaintImage(model, filePath);
            }
        });
    }

    public void submitComplaint(OrderComplaintModel complaintModel) {
        // The complaint model is sent as given, and the response body is not read.
        subscribe(service.createComplaint(complaintModel), new BaseObserver(view) {
            @Override
            public void onFailure(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(HttpResult model) {
                // A successful complaint is reported through showComplaintError with a fixed text.
                view.showComplaintError("投诉成功");
            }
        });
    }
}
