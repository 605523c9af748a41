/*
 * Shows the outcome of an exchange. startThis puts a result code in the intent; initView reads it
 * back and fills the image, title, message and button text; the button's click handler checks the
 * same code. On success the click posts a bus message asking to go back to the mall list before
 * closing, and otherwise it only closes.
 */
package com.galrovo.qysh.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.ui.iView.mine.IConversionResultView;
import com.galrovo.qysh.ui.presenter.mine.ConversionResultPresenter;
import com.galrovo.qysh.utils.RxBus;
import com.galrovo.qysh.widget.HeaderView;

public class ConversionResultActivity extends BaseHeaderActivity<ConversionResultPresenter> implements IConversionResultView {
    @BindView(R.id.result_iv)
    public ImageView resultIv;
    @BindView(R.id.tip_tv)
    public TextView tipTv;
    @BindView(R.id.message_tv)
    public TextView messageTv;
    @BindView(R.id.commit_tv)
    public TextView commitTv;
    public static final String DRESS_UP_MALL_DETAIL_EXCHANGE_TYPE = "DRESS_UP_MALL_DETAIL_EXCHANGE_TYPE";//一些关键字
    public static final int EXCHANGE_SUCCESS = 0;
    public static final int EXCHANGE_FAIL = 1;
    //兑换结果界面
    public static void startThis(Context context, int type) {
        Intent intent = new Intent(context, ConversionResultActivity.class);
        intent.putExtra(DRESS_UP_MALL_DETAIL_EXCHANGE_TYPE, type);
        context.startActivity(intent);
    }

    @BindView(R.id.header_view)
    public HeaderView headerView;

    public ConversionResultPresenter presenter;

    public int type;//0  兑换成功   1兑换失败

    @Override
    public void initData() {
        // The presenter is created and initialised here; nothing else in this class calls it
        // afterwards.
        presenter = new ConversionResultPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        //0  兑换成功   1兑换失败
        type = getIntent().getIntExtra(DRESS_UP_MALL_DETAIL_EXCHANGE_TYPE, 0);
        if (type == EXCHANGE_SUCCESS){
            resultIv.setImageResource(R.mipmap.exchange_success);
            tipTv.setText("兑换成功");
            messageTv.setText("您的操作已成功，感谢使用~");
            commitTv.setText("返回商品列表");
        }else if (type == EXCHANGE_FAIL){
            resultIv.setImageResource(R.mipmap.exchange_success);
            tipTv.setText("兑换失败");
            messageTv.setText("您的操作未成功，请重新兑换~");
            commitTv.setText("重新兑换");
        }

    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setLeftImageView(R.mipmap.ic_green_back);
        return headerView;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_conversion_result;
    }



    @OnClick(R.id.commit_tv)
    public void onClick() {
        if (type == EXCHANGE_SUCCESS){
            // Only a successful exchange posts this string on the bus, so its subscribers react
            // only then; in both cases the activity then finishes.
            RxBus.getInstance().post("BACK_TO_MALL_LIST");
        }
        finish();
    }
}
