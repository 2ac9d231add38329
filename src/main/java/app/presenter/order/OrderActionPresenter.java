/*
 * Sends each user action on a work order to the service and routes the outcome to one
 * OrderPayView. Most actions whose response carries no data report success as an
 * AppConstants.OrderAction constant through onPayResult, so the view branches on that single
 * value. Responses with data go to their own callbacks: onOrderInfo, onWalletFee, onPayInfo and
 * onRequestFailed. closeOrder makes no success call at all. Every failure goes to showError with
 * the server message.
 */
package app.presenter.order;

import com.dorrivan.lws.model.WalletModel;
import com.dorrivan.lws.model.order.OrderAuditCancelModel;
import com.dorrivan.lws.model.order.OrderInfoModel;
import com.dorrivan.lws.model.order.OrderNoModel;
import com.dorrivan.lws.model.order.OrderPayInfoModel;
import com.dorrivan.lws.model.order.OrderPayThirdModel;
import com.dorrivan.lws.model.order.OrderPayWalletModel;
import com.dorrivan.lws.model.order.QuotedPriceStatusModel;

import app.network.base.BaseObserver;
import app.network.base.BasePresenter;
import app.network.base.HttpResult;
import app.util.AppConstants;
import app.view.order.OrderPayView;

/**
 * @ordersTitle：订单操作
 */
public class OrderActionPresenter extends BasePresenter<OrderPayView> {

    public OrderActionPresenter(OrderPayView view) {
        super(view);
    }

    /**
     * 取消订单
     */
    public void cancelOrder(OrderNoModel orderNoModel) {
        // The cancel is sent as the user-side cancel. The view learns of success only as
        // POST_Cancel, because the response is not read.
        subscribe(service.cancelWorkOrderByUser(orderNoModel), new BaseObserver(view) {
            @Override
            public void onFailure(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(HttpResult model) {
                view.onPayResult(AppConstants.OrderAction.POST_Cancel);
            }
        });
    }

    /**
     * 订单详情
     *
     * @param orderNoModel
     */
    public void loadOrderDetail(OrderNoModel orderNoModel) {
        // This is the same getOrderInfo request as in OrderInfoPresenter, but the order goes to
        // onOrderInfo.
        subscribe(service.fetchWorkOrderInfo(orderNoModel), new BaseObserver<OrderInfoModel>(view) {
            @Override
            public void onFailure(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(HttpResult<OrderInfoModel> model) {
                view.onOrderInfo(model);
            }
        });
    }

    /**
     * 我的钱包
     */
    public void loadWallet() {
        // The balance goes to onWalletFee and is kept apart from the order info.
        subscribe(service.fetchWalletInfo(), new BaseObserver<WalletModel>(view) {
            @Override
            public void onFailure(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(HttpResult<WalletModel> model) {
                view.onWalletFee(model);
            }
        });
    }

    /**
     * 审核是否取消订单，type 为 0 拒绝，为 1 同意
     */
    public void auditCancel(OrderAuditCancelModel auditCancelModel, int type) {
        // The response does not say whether the audit agreed or refused, so the caller's type is
        // captured and mapped to a constant on success. For example, 0 gives POST_Audit_Refuse and
        // 1 gives POST_Audit_Agree.
        subscribe(service.cancelWorkOrderAudit(auditCancelModel), new BaseObserver(view) {
            @Override
            public void onFailure(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(HttpResult model) {
                // Any type other than 0 or 1 still sends the audit request, but a success then
                // produces no view call.
                if (type == 0) {
                    view.onPayResult(AppConstants.OrderAction.POST_Audit_Refuse);
                } else if (type == 1) {
                    view.onPayResult(AppConstants.OrderAction.POST_Audit_Agree);
                }
            }
        });
    }

    /**
     * Takes the same OrderNoModel as cancel, finish and replace; only the endpoint and the success
     * callback differ.
     */
    public void confirmReceipt(OrderNoModel orderNoModel) {
        // Confirming receipt reports through onRequestFailed, the same callback payOrder uses, passing
        // the untyped result.
        subscribe(service.cancelComplaint(orderNoModel), new BaseObserver(view) {
            @Override
            public void onFailure(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(HttpResult model) {
                view.onRequestFailed(model);
            }
        });
    }

    public void finishOrder(OrderNoModel orderNoModel) {
        // A successful finish maps to POST_Finish, and the response is not read.
        subscribe(service.finishWorkOrderByUser(orderNoModel), new BaseObserver(view) {
            @Override
            public void onFailure(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(HttpResult model) {
                view.onPayResult(AppConstants.OrderAction.POST_Finish);
            }
        });

    }


    public void payOrder(String outNo, String payMethod) {
        // outNo and payMethod go to the pay-status check. The observer is typed OrderPayInfoModel,
        // but onSuccess takes the raw HttpResult and passes it whole to onRequestFailed.
        subscribe(service.checkWorkOrderPayStatus(outNo, payMethod), new BaseObserver<OrderPayInfoModel>(view) {
            @Override
            public void onFailure(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(HttpResult model) {
                view.onRequestFailed(model);
            }
        });
    }


    /**
     * 同意报价
     *
     * @param quotedPriceStatusModel
     */
    public void agreeQuote(QuotedPriceStatusModel quotedPriceStatusModel) {
        // Accepting a quote reports POST_Agree, and the quote model is sent as given.
        subscribe(service.updateWorkQuotedPriceStatus(quotedPriceStatusModel), new BaseObserver(view) {
            @Override
            public void onFailure(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(HttpResult model) {
                view.onPayResult(AppConstants.OrderAction.POST_Agree);
            }
        });
    }

    /**
     * 申请换单
     *
     * @param orderNoModel
     */
    public void replaceOrder(OrderNoModel orderNoModel) {
        // A successful replacement maps to POST_Replace, and the response is not read.
        subscribe(service.replaceWorkOrder(orderNoModel), new BaseObserver(view) {
            @Override
            public void onFailure(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(HttpResult model) {
                view.onPayResult(AppConstants.OrderAction.POST_Replace);
            }
        });
    }

    /**
     * 第三方支付
     *
     * @param orderPayThirdModel
     */
    public void payByThird(OrderPayThirdModel orderPayThirdModel) {
        // Third-party payment passes the typed pay info to onPayInfo. Wallet payment, by
        // contrast, returns only the POST_WalletPay constant.
        subscribe(service.payWorkOrderByThird(orderPayThirdModel), new BaseObserver<OrderPayInfoModel>(view) {
            @Override
            public void onFailure(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(HttpResult<OrderPayInfoModel> model) {
                view.onPayInfo(model);
            }
        });
    }

    /**
     * 关闭订单
     *
     * @param orderNoModel
     */
    public void closeOrder(OrderNoModel orderNoModel) {
        // Closing uses the urge endpoint, and a success makes no view call. Only a failure reaches
        // the view, through showError.
        subscribe(service.urgeWorkOrderByUser(orderNoModel), new BaseObserver(view) {
            @Override
            public void onFailure(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(HttpResult model) {
            }
        });
    }

    public void payByWallet(OrderPayWalletModel orderPayWalletModel) {
        // Wallet payment returns no pay info, so success is reported only as POST_WalletPay. The
        // view gets an updated balance only by calling loadWallet again.
        subscribe(service.payWorkOrderByWallet(orderPayWalletModel), new BaseObserver(view) {
            @Override
            public void onFailure(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(HttpResult model) {
                view.onPayResult(AppConstants.OrderAction.POST_WalletPay);
            }
        });
    }
}
