/*
 * Form for a delivery address (name, phone, area, detail and default flag), saved through the
 * presenter as a new or an existing address. When an AddressListBean comes in the intent, the form
 * is prefilled, the delete row shows and the title says edit; its id goes into the save call,
 * while 0 marks a new address. The area tree from getArea is kept in areaList and turned into the
 * three parallel name lists the picker needs. The picker's callback writes the chosen names to
 * areaTv and the deepest chosen node's code to areaCode.
 */
package com.galrovo.qysh.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.AddressListBean;
import com.galrovo.qysh.bean.AreaVoListBean;
import com.galrovo.qysh.dialog.TipDialog;
import com.galrovo.qysh.ui.iView.mine.IAddDeliveryAddressView;
import com.galrovo.qysh.ui.presenter.mine.AddDeliveryAddressPresenter;
import com.galrovo.qysh.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds a delivery address, or edits / deletes the one passed as "DataBean". The area is picked
 * from the province / city / district tree of getArea.
 */
public class AddDeliveryAddressActivity extends BaseHeaderActivity<AddDeliveryAddressPresenter> implements IAddDeliveryAddressView, View.OnClickListener {

    public HeaderView headerView;
    public EditText nameEt;
    public EditText phoneEt;
    public TextView areaTv;
    public EditText detailAddressEt;
    public Switch defaultSwitch;
    public AddDeliveryAddressPresenter presenter;
    /**
     * Null for a new address; it decides the title, the delete row's visibility and the id sent on
     * save.
     */
    public AddressListBean addressBean;
    /**
     * Province nodes with nested city and district children; empty until showAreaList runs.
     */
    public List<AreaVoListBean> areaList = new ArrayList<>();
    /**
     * Set only by the picker callback, so it stays null until the user picks an area.
     */
    public String areaCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_delivery_address;
    }

    @Override
    public void initData() {
        presenter = new AddDeliveryAddressPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        headerView = findViewById(R.id.header_view);
        nameEt = findViewById(R.id.name_et);
        phoneEt = findViewById(R.id.phone_et);
        areaTv = findViewById(R.id.area_tv);
        detailAddressEt = findViewById(R.id.detail_address_et);
        defaultSwitch = findViewById(R.id.default_switch);
        View deleteTv = findViewById(R.id.delete_tv);
        areaTv.setOnClickListener(this);
        deleteTv.setOnClickListener(this);
        findViewById(R.id.save_tv).setOnClickListener(this);
        addressBean = (AddressListBean) getIntent().getSerializableExtra("DataBean");
        if (addressBean != null) {
            nameEt.setText(addressBean.getConsignee());
            phoneEt.setText(addressBean.getPhoneNum());
            areaTv.setText(addressBean.getArea());
            detailAddressEt.setText(addressBean.getDetailsAddress());
            // A default flag of 1 means this is the default address.
            defaultSwitch.setChecked(addressBean.getDefaultAddress() == 1);
        }
        deleteTv.setVisibility(addressBean != null ? View.VISIBLE : View.GONE);
        // Fetched right away so the picker can open on the first tap.
        presenter.getArea();
    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setLeftImageView(R.mipmap.ic_green_back);
        headerView.setTitleLabelText(addressBean != null ? "编辑收货地址" : "新增收货地址");
        return headerView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.area_tv:
                // Hides the keyboard before the picker opens.
                closeKeyBord(v);
                // If the tree has not arrived yet, the tap only requests it; the user taps again
                // to open the picker.
                if (areaList.isEmpty()) {
                    presenter.getArea();
                } else {
                    showAreaPicker();
                }
                break;
            case R.id.save_tv:
                // Every field but the area text is trimmed; the default flag is sent as 1 or 0 and
                // the id as 0 for a new address.
                presenter.addOrUpdateUserAddress(this, areaTv.getText().toString(), areaCode,
                        detailAddressEt.getText().toString().trim(), phoneEt.getText().toString().trim(),
                        nameEt.getText().toString().trim(), defaultSwitch.isChecked() ? 1 : 0,
                        addressBean == null ? 0 : Integer.parseInt(addressBean.getId()));
                break;
            case R.id.delete_tv:
                TipDialog dialog = new TipDialog(this, getWindowManager());
                dialog.show("确认删除该收货地址？", "取消", "确认");
                dialog.onClickListener(new TipDialog.MyItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Position 1 is the confirm button.
                        if (position == 1) {
                            presenter.delAddress(AddDeliveryAddressActivity.this, addressBean.getId());
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void showAreaList(List<AreaVoListBean> areaVoListBeanList) {
        // Replaces the tree rather than appending, so a repeated getArea does not duplicate
        // provinces.
        areaList.clear();
        areaList.addAll(areaVoListBeanList);
    }

    /**
     * Turns missing children into an empty list, so the picker's loops and range checks need no
     * null tests.
     */
    private static List<AreaVoListBean> children(AreaVoListBean bean) {
        return bean.getAreaVoList() == null ? new ArrayList<AreaVoListBean>() : bean.getAreaVoList();
    }

    public void showAreaPicker() {
        // Builds three lists indexed in parallel: provinces[i], cities[i][j] and
        // districts[i][j][k] name the same nodes as the tree, which lets the callback map the
        // picked indexes back to tree nodes.
        final List<String> provinces = new ArrayList<>();
        final List<List<String>> cities = new ArrayList<>();
        final List<List<List<String>>> districts = new ArrayList<>();
        for (AreaVoListBean province : areaList) {
            provinces.add(province.getName());
            List<String> cityNames = new ArrayList<>();
            List<List<String>> districtNames = new ArrayList<>();
            for (AreaVoListBean city : children(province)) {
                cityNames.add(city.getName());
                List<String> names = new ArrayList<>();
                for (AreaVoListBean district : children(city)) {
                    names.add(district.getName());
                }
                // A city with no districts still adds an empty list, which keeps the indexes
                // aligned.
                districtNames.add(names);
            }
            cities.add(cityNames);
            districts.add(districtNames);
        }
        OptionsPickerView picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                AreaVoListBean selected = areaList.get(options1);
                String area = selected.getName();
                // Lower indexes are range-checked because a province without cities or a city
                // without districts has no valid child, and the walk stops at the deepest level
                // that exists. Picking province 0, city 2, district 1 gives three names and the
                // district's code; a province with no cities gives just its own name and code.
                if (options2 >= 0 && options2 < children(selected).size()) {
                    selected = children(selected).get(options2);
                    area += " " + selected.getName();
                    if (options3 >= 0 && options3 < children(selected).size()) {
                        selected = children(selected).get(options3);
                        area += " " + selected.getName();
                    }
                }
                // Code of the deepest node the walk reached.
                areaCode = selected.getCode();
                areaTv.setText(area);
            }
        }).setTitleText("所在地区").build();
        picker.setPicker(provinces, cities, districts);
        picker.show();
    }
}
