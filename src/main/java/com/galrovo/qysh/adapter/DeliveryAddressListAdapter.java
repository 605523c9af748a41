/*
 * Shows a list of delivery addresses in a RecyclerView and reports taps back to one listener.
 * onCreateViewHolder inflates a row, and the holder binds its views through ButterKnife.
 * onBindViewHolder fills those views from the AddressListBean at that position, marks the row
 * whose id matches selectId, and attaches click handlers. A row tap, an edit-icon tap and a long
 * press each call MyItemClickListener.onItemClick, with type 0, 1 and 2.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.qysh.R;
import com.galrovo.qysh.bean.AddressListBean;

import java.util.List;

public class DeliveryAddressListAdapter extends RecyclerView.Adapter<DeliveryAddressListAdapter.DeliveryAddressListHolder> {
    private Context context;
    private List<AddressListBean> listData;
    /**
     * Id of the address to show as chosen; when it is null or empty, no row gets the check mark.
     */
    private String selectId;
    private MyItemClickListener myItemClickListener;

    public DeliveryAddressListAdapter(Context context, List<AddressListBean> listData, String selectId) {
        this.context = context;
        this.listData = listData;
        this.selectId = selectId;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Returns the same list object passed to the constructor, not a copy, so edits to it appear
     * only after a notify call.
     */
    public List<AddressListBean> getMyResults() {
        return listData;
    }

    public void setOnItemClick(MyItemClickListener itemClickListener) {
        this.myItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull DeliveryAddressListHolder holder, int position) {
        final AddressListBean address = listData.get(position);

        // Both branches set visibility because holders are recycled and would otherwise keep the
        // previous row's state.
        if (address.getDefaultAddress() == 1) {
            holder.defaultAddressTv.setVisibility(View.VISIBLE);
        } else {
            holder.defaultAddressTv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(selectId)) {
            // When selectId is set, every bean's id must be non-null, since equals is called on
            // it.
            if (address.getId().equals(selectId)) {
                holder.selectedIv.setVisibility(View.VISIBLE);
            } else {
                holder.selectedIv.setVisibility(View.GONE);
            }
        } else {
            holder.selectedIv.setVisibility(View.GONE);
        }

        holder.nameTv.setText(address.getConsignee());

        // Masks the middle of the phone number: for example "12345678901" becomes "123" + "****" +
        // "8901". The number needs at least seven characters, or substring throws.
        holder.phoneNumTv.setText(address.getPhoneNum().substring(0, 3) + "****" + address.getPhoneNum().substring(7, address.getPhoneNum().length()));

        // Joins the area and the detailed address with a single space.
        holder.addressTv.setText(address.getArea() + " " + address.getDetailsAddress());

        // Each listener captures this bind's bean and position. The null check on
        // myItemClickListener runs at click time, so a listener set after binding still receives
        // events.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemClickListener != null) {
                    myItemClickListener.onItemClick(v, address, position, 0);
                }
            }
        });

        holder.editIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemClickListener != null) {
                    myItemClickListener.onItemClick(v, address, position, 1);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (myItemClickListener != null) {
                    myItemClickListener.onItemClick(v, address, position, 2);
                }
                // Returning true consumes the long press, so lifting the finger does not also
                // fire the row click with type 0.
                return true;
            }
        });
    }

    @NonNull
    @Override
    public DeliveryAddressListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_delivery_address_list_view, parent, false);
        return new DeliveryAddressListHolder(view);
    }

    public class DeliveryAddressListHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.selected_iv)
        ImageView selectedIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.phone_num_tv)
        TextView phoneNumTv;
        @BindView(R.id.default_address_tv)
        TextView defaultAddressTv;
        @BindView(R.id.address_tv)
        TextView addressTv;
        @BindView(R.id.edit_iv)
        ImageView editIv;

        public DeliveryAddressListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * type is 0 for a row tap, 1 for the edit icon and 2 for a long press on the row.
     */
    public interface MyItemClickListener {
        void onItemClick(View view, AddressListBean addressListBean, int position, int type);
    }
}
