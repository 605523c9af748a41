/*
 * RecyclerView adapter for subjective questions. Each row shows the question text, the teacher's
 * evaluation when there is one, and a nested 4-column grid of the answer's images driven by
 * AddImageAdapter. isFinish decides the mode passed to the grid. Grid events branch three ways:
 * preview opens ImagePagerActivity, delete rewrites the bean's userAnswer string and refreshes the
 * list, and add is passed to MyItemClickListener. The holder sets up the grid's layout manager and
 * decoration once, while onBindViewHolder gives the grid a new adapter on every bind.
 */
package com.galrovo.qysh.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.qysh.R;
import com.galrovo.qysh.bean.ImageSize;
import com.galrovo.qysh.bean.QuestionArrayBean;
import com.galrovo.qysh.ui.activity.ImagePagerActivity;
import com.galrovo.qysh.utils.CommonUtils;
import com.galrovo.qysh.utils.GridDividerItemDecoration;

import java.util.List;

public class SubjectiveQuestionAdapter extends RecyclerView.Adapter<SubjectiveQuestionAdapter.SubjectiveQuestionHolder> {

    public Activity activity;
    public List<QuestionArrayBean> listData;
    public String title;
    /**
     * Only the value 1 counts as finished; every other value is treated as editable.
     */
    public int  isFinish;//是否完成作业  1完成了


    public SubjectiveQuestionAdapter(Activity activity, List<QuestionArrayBean> listData, String title,int  isFinish) {
        this.activity = activity;
        this.listData = listData;
        this.title = title;
        this.isFinish = isFinish;
    }


    //实现绑定，这里添加图片的功能
    @Override
    public void onBindViewHolder(@NonNull SubjectiveQuestionHolder subjectiveQuestionHolder, int position) {


        QuestionArrayBean bean = listData.get(position);
        subjectiveQuestionHolder.titleTv.setText(bean.getQuestion());


        // A null or empty answer hides the evaluation block. Both branches set visibility, so
        // recycled rows stay correct.
        if (TextUtils.isEmpty(bean.getTeacherAnswer())){
            subjectiveQuestionHolder.evaluateLayout.setVisibility(View.GONE);
        }else {
            subjectiveQuestionHolder.evaluateLayout.setVisibility(View.VISIBLE);
            subjectiveQuestionHolder.evaluateTv.setText(bean.getTeacherAnswer());
        }



        //如果用户的 作答，那么，久只能查看点击查看大图的单个按钮
        //只要完成了这里就不能修改了
        AddImageAdapter addImageAdapter = new AddImageAdapter(activity, CommonUtils.StringToImageList2(bean.getUserAnswer()),isFinish == 1? 2: 0, 6, 1);
        subjectiveQuestionHolder.imageRecyclerView.setAdapter(addImageAdapter);
        addImageAdapter.setOnItemClick(new AddImageAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View v, int position2, int type) {
                // Codes from AddImageAdapter: 2 is preview, 1 is delete and 3 is add; any other
                // value is ignored.
                switch (type) {
                    case 2:
                        //预览
                        ImageSize imageSize = new ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
                        // The answer is parsed again at click time, so the preview shows the
                        // current images, opens at position2, and uses the tapped view's measured
                        // size.
                        ImagePagerActivity.startImagePagerActivity(activity, CommonUtils.StringToImageList2(bean.getUserAnswer()), position2, imageSize, false, false,false);
                        break;

                    //删除的图片的那个
                    case 1://删除
                        // Delete works on the stored string: parse it, remove index position2, and
                        // write it back. With three images and position2 = 1, two remain, and the
                        // refresh rebuilds every grid from the updated strings.
                        List<String> imglist = CommonUtils.StringToList2(bean.getUserAnswer());
                        imglist.remove(position2);
                        listData.get(position).setUserAnswer(CommonUtils.listToString2(imglist));
                        //刷新视图
                        notifyDataSetChanged();
                        if (myItemClickListener != null){
                            // The outer listener hears about a deletion only after the bean has
                            // been updated, with type 1.
                            myItemClickListener.onItemClick(v,bean,position,1);
                        }
                        break;

                    case 3://这个可能还有加号
                        if (myItemClickListener != null){
                            // An add request is reported outward as type 0, so outer type 0 means
                            // add and type 1 means an image was deleted.
                            myItemClickListener.onItemClick(v,bean,position,0);
                        }
                        break;
                }
            }
        });





    }




    @NonNull
    @Override
    public SubjectiveQuestionHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(activity).inflate(R.layout.item_subjective_question_list_view, viewGroup, false);
        return new SubjectiveQuestionHolder(view);
    }


    @Override
    public int getItemCount() {
        return listData.size();
    }

    //调用方法获取自身控价的整体数据
    public List<QuestionArrayBean> getMyResults() {
        return listData;
    }

    public class SubjectiveQuestionHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_tv)
        public TextView titleTv;
        @BindView(R.id.title_line_view)
        public View titleLineView;
        @BindView(R.id.image_RecyclerView)
        public RecyclerView imageRecyclerView;
        @BindView(R.id.evaluate_tv)
        public TextView evaluateTv;
        @BindView(R.id.evaluate_layout)
        public RelativeLayout evaluateLayout;

        public SubjectiveQuestionHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Four columns with vertical scrolling off, so the grid grows to fit its images inside
            // the outer list.
            GridLayoutManager manager = new GridLayoutManager(activity, 4) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            manager.setOrientation(LinearLayoutManager.VERTICAL);//垂直显示
            imageRecyclerView.setLayoutManager(manager);
            //添加分割线
            GridDividerItemDecoration gridDividerItem = new GridDividerItemDecoration(CommonUtils.dip2px(activity, 10), activity.getResources().getColor(R.color.transparent));
            imageRecyclerView.addItemDecoration(gridDividerItem);



        }

    }


    //设置是否可以编辑的
    public void setIsFinish(int isFinish) {
        // The new value reaches each row only when it is bound again, which the full refresh
        // forces.
        this.isFinish = isFinish;
        //刷新视图
        notifyDataSetChanged();
    }



    // 自定义接口     自己对调用者的那里
    public interface MyItemClickListener {
        /**
         * type is 0 for an add request and 1 after an image has been deleted from bean.
         */
        void onItemClick(View v, QuestionArrayBean bean, int position, int type);
    }

    // 声明自定义的接口
    public MyItemClickListener myItemClickListener;


    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }
}
