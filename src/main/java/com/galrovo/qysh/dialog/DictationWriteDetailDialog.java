/*
 * A bottom-sheet dialog that shows one dictation or memory-writing answer together with its
 * images. The constructor only stores its inputs. onCreate calls init, which inflates the layout,
 * sizes and positions the window, and then hands over to initFindView to bind and fill the views.
 * The type value picks one of two displays: a tag flow of the contentList words, or a single text
 * view holding content. imageList feeds a RecyclerView that does not scroll on its own, and
 * tapping any image opens a full-screen image pager at that image. The bound view fields stay null
 * until onCreate has run.
 */
package com.galrovo.qysh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.DictationWriteDetailImageAdapter;
import com.galrovo.qysh.bean.ImageSize;
import com.galrovo.qysh.ui.activity.ImagePagerActivity;
import com.galrovo.qysh.utils.QuestionTypeConstant;
import com.galrovo.qysh.widget.MaxHeightLinearLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class DictationWriteDetailDialog extends Dialog {

    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.m_flowlayout)
    TagFlowLayout mFlowlayout;
    @BindView(R.id.m_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.content_layout)
    MaxHeightLinearLayout contentLayout;
    @BindView(R.id.eye_content)
    FrameLayout eyeContent;

    @BindView(R.id.content_tv)
    TextView contentTv;

    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {

        void onDialogClick(View view, int pos);

    }


    private Context context;

    private WindowManager windowManager;

    private List<String> imageList;
    private List<String> contentList;
    private String content;
    /**
     * Compared against the DICTATION and MEMORY_WRITE question types. Any other value changes
     * neither view's visibility, so the layout's own defaults stay in effect.
     */
    private int type;

    public DictationWriteDetailDialog(Context context, WindowManager windowManager,
                                      List<String> imageList, List<String> contentList, int type, String content) {
        // Only the my_dialog theme is applied here. All view work waits until onCreate.
        super(context, R.style.my_dialog);
        this.context = context;
        this.windowManager = windowManager;
        this.imageList = imageList;
        this.contentList = contentList;
        this.type = type;
        this.content = content;
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_dictation_write_detail_dialog, null);
        // -1 and -2 are ViewGroup.LayoutParams MATCH_PARENT and WRAP_CONTENT, so the content fills
        // the width and wraps its height.
        setContentView(view, new ViewGroup.LayoutParams(-1, -2));
        Window window = getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams attribute = window.getAttributes();
        attribute.x = 0;
        // The y offset is set to the full display height from getDefaultDisplay. How far this
        // actually moves the window depends on the gravity set by the dialog style.
        attribute.y = windowManager.getDefaultDisplay().getHeight();
        attribute.width = WindowManager.LayoutParams.MATCH_PARENT;
        attribute.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Applies the edited attributes to the window after setContentView, so the size and slide
        // animation take effect for this content.
        this.onWindowAttributesChanged(attribute);
        initFindView(view);
    }

    private void initFindView(View view) {
        // Must run first. Every bound field used below is null until this call fills it.
        ButterKnife.bind(this, view);
        eyeContent.setBackgroundColor(Color.TRANSPARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.WHITE);
        }

        // In dictation mode the words from contentList appear as tags and contentTv is hidden. In
        // memory-write mode the single content string is shown instead.
        if (type == QuestionTypeConstant.DICTATION.getType()) {
            mFlowlayout.setVisibility(View.VISIBLE);
            contentTv.setVisibility(View.GONE);
            mFlowlayout.setAdapter(new TagAdapter<String>(contentList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Each tag is inflated with mFlowlayout as parent only for its layout params.
                    // attachToRoot is false because TagFlowLayout adds the returned view itself.
                    TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.dictation_text_flowlayout,
                            mFlowlayout, false);
                    tv.setText(s);
                    return tv;
                }
            });
        } else if (type == QuestionTypeConstant.MEMORY_WRITE.getType()) {
            mFlowlayout.setVisibility(View.GONE);
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText(content);
        }

        // canScrollVertically returns false, so the RecyclerView never scrolls by itself and lays
        // out the images inside the surrounding content layout.
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(manager);
        DictationWriteDetailImageAdapter adapter = new DictationWriteDetailImageAdapter(context, imageList);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClick(new DictationWriteDetailImageAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, String aCache, int position, int type) {
                // The tapped view's measured size is passed as the ImageSize. The whole imageList
                // and the position go with it, so the pager opens on the tapped image. The
                // callback's aCache and type arguments are not used.
                ImageSize imageSize = new ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                ImagePagerActivity.startImagePagerActivity(context, imageList, position, imageSize, false, false, false);
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init runs after super.onCreate, so the window exists when init reads and changes its
        // attributes.
        init();
    }

    public void setClickListener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }


    @OnClick(R.id.close_iv)
    public void onViewClicked() {
        dismiss();
    }
}
