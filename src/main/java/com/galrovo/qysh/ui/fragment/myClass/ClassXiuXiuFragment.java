/*
 * Hosts four list fragments as pages of a ViewPager, keeps them in step with an XTabLayout, and
 * tracks the current page in type. It owns the MediaPlayerUtil instance its children play through
 * via getMediaPlayer, and they check getIndex before acting. Each completion of the player goes to
 * the child at the current type. When the page changes or changeIndex runs during playback, it
 * pauses the player and tells the affected child to clear its playing rows. Pausing and destroying
 * the fragment pause, stop and release the player.
 */
package com.galrovo.qysh.ui.fragment.myClass;

import android.media.MediaPlayer;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.MyViewPagerAdapter;
import com.galrovo.qysh.base.BaseFragment;
import com.galrovo.qysh.ui.iView.myClass.IClassXiuXiuView;
import com.galrovo.qysh.ui.presenter.myClass.ClassXiuXiuPresenter;
import com.galrovo.qysh.utils.audio.MediaPlayerUtil;
import com.galrovo.qysh.widget.UnScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级秀_秀吧
 */

public class ClassXiuXiuFragment extends BaseFragment<ClassXiuXiuPresenter> implements IClassXiuXiuView, ViewPager.OnPageChangeListener, XTabLayout.OnTabSelectedListener {


    @BindView(R.id.mTabLayout)
    public XTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    public UnScrollViewPager mViewPager;

    public ClassXiuXiuPresenter presenter;

    public ArrayList<Fragment> fragmentList = new ArrayList<>();

    public List<String> titles = new ArrayList<>();

    /**
     * Created once per instance. Each child's category code equals its position in fragmentList,
     * which its type checks rely on.
     */
    public ClassXiuNewsFragment classXiuNewsFragment = ClassXiuNewsFragment.newInstance(CLASS_XIU_NEW_DATA_TYPE_NEWS);

    public ClassXiuHotFragment classXiuHotFragment = ClassXiuHotFragment.newInstance(CLASS_XIU_NEW_DATA_TYPE_HOT);

    public ClassXiuClassFragment classXiuClassFragment = ClassXiuClassFragment.newInstance(CLASS_XIU_NEW_DATA_TYPE_CLASS);

    public ClassXiuSchoolFragment classXiuSchoolFragment = ClassXiuSchoolFragment.newInstance(CLASS_XIU_NEW_DATA_TYPE_SCHOOL);

    /**
     * Position of the current page, starting at 0 and updated in onPageSelected; children read it
     * through getIndex.
     */
    public int type = 0;
    public static final int CLASS_XIU_NEW_DATA_TYPE_NEWS = 0;
    public static final int CLASS_XIU_NEW_DATA_TYPE_HOT = 1;
    public static final int CLASS_XIU_NEW_DATA_TYPE_CLASS = 2;
    public static final int CLASS_XIU_NEW_DATA_TYPE_SCHOOL = 3;

    /**
     * Set by initMediaPlayer from MediaPlayerUtil.getInstance(); also reached through
     * getMediaPlayer.
     */
    public MediaPlayerUtil mediaPlayer;

    /**
     * Registers the completion callback on the underlying player and routes it to the child for
     * the current type. Inside the callback, mediaPlayer is the platform MediaPlayer parameter,
     * not this field.
     */
    private void initMediaPlayer() {
        mediaPlayer = MediaPlayerUtil.getInstance();
        mediaPlayer.getPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if (type == CLASS_XIU_NEW_DATA_TYPE_NEWS) {
                    if (classXiuNewsFragment != null) {
                        classXiuNewsFragment.setOnCompletionListener(mediaPlayer);
                    }
                } else if (type == CLASS_XIU_NEW_DATA_TYPE_HOT) {
                    if (classXiuHotFragment != null) {
                        classXiuHotFragment.setOnCompletionListener(mediaPlayer);
                    }
                } else if (type == CLASS_XIU_NEW_DATA_TYPE_CLASS) {
                    if (classXiuClassFragment != null) {
                        classXiuClassFragment.setOnCompletionListener(mediaPlayer);
                    }
                } else if (type == CLASS_XIU_NEW_DATA_TYPE_SCHOOL) {
                    if (classXiuSchoolFragment != null) {
                        classXiuSchoolFragment.setOnCompletionListener(mediaPlayer);
                    }
                }
            }
        });
    }

    public int getIndex() {
        return type;
    }


    public static ClassXiuXiuFragment newInstance() {
        Bundle bundle = new Bundle();
        ClassXiuXiuFragment classXiuXiuFragment = new ClassXiuXiuFragment();
        classXiuXiuFragment.setArguments(bundle);
        return classXiuXiuFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_class_xiuxiu;
    }

    /**
     * Tab i and page i must refer to the same category: titles and fragmentList are built in the
     * same order, News, Hot, Class, School.
     */
    @Override
    public void initView() {
        titles.add(getString(R.string.class_xiu_xiu_news_text));
        titles.add("热门");
        titles.add("班级");
        titles.add("学校");
        for (int i = 0; i < titles.size(); i++) {
            XTabLayout.Tab tab = mTabLayout.newTab();
            tab.setText(titles.get(i));
            mTabLayout.addTab(tab);
        }
        fragmentList.add(classXiuNewsFragment);
        fragmentList.add(classXiuHotFragment);
        fragmentList.add(classXiuClassFragment);
        fragmentList.add(classXiuSchoolFragment);
        // The child fragment manager makes this fragment the children's getParentFragment, which
        // their casts need.
        mViewPager.setAdapter(new MyViewPagerAdapter(getChildFragmentManager(), fragmentList));
        mViewPager.addOnPageChangeListener(this);
        mTabLayout.addOnTabSelectedListener(this);
        initMediaPlayer();
    }

    /**
     * Acts only while audio is playing: it pauses it and calls setOtherModel with the current
     * type, so the current child clears its rows.
     */
    public void changeIndex() {
        if (mediaPlayer != null && mediaPlayer.getPlayer() != null && mediaPlayer.getPlayer().isPlaying()) {
            mediaPlayer.pause();
            if (type == CLASS_XIU_NEW_DATA_TYPE_NEWS) {
                if (classXiuNewsFragment != null) {
                    classXiuNewsFragment.setOtherModel(type);
                }
            } else if (type == CLASS_XIU_NEW_DATA_TYPE_HOT) {
                if (classXiuHotFragment != null) {
                    classXiuHotFragment.setOtherModel(type);
                }
            } else if (type == CLASS_XIU_NEW_DATA_TYPE_CLASS) {
                if (classXiuClassFragment != null) {
                    classXiuClassFragment.setOtherModel(type);
                }
            } else if (type == CLASS_XIU_NEW_DATA_TYPE_SCHOOL) {
                if (classXiuSchoolFragment != null) {
                    classXiuSchoolFragment.setOtherModel(type);
                }
            }
        }
    }

    @Override
    public void initData() {
        presenter = new ClassXiuXiuPresenter(getActivity(), this);
        presenter.init();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses, rather than stops, playback when this fragment leaves the screen.
        if (mediaPlayer != null && mediaPlayer.getPlayer() != null && mediaPlayer.getPlayer().isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops playback if it is running, then releases the player through MediaPlayerUtil's
        // static methods.
        if (mediaPlayer != null) {
            if (mediaPlayer.getPlayer() != null && mediaPlayer.getPlayer().isPlaying()) {
                MediaPlayerUtil.stop();
            }
            MediaPlayerUtil.release();
        }
    }

    /**
     * Re-runs initMediaPlayer when the field or its player is null; this also registers the
     * completion callback again.
     */
    public MediaPlayerUtil getMediaPlayer() {
        if (mediaPlayer == null || mediaPlayer.getPlayer() == null) {
            initMediaPlayer();
        }
        return mediaPlayer;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The current child is told with the old type, before type is reassigned, so the child
        // that was playing clears its rows; setLabelIndex clears only when the new position is
        // another tab.
        if (type != position) {
            if (mediaPlayer != null && mediaPlayer.getPlayer() != null && mediaPlayer.getPlayer().isPlaying()) {
                mediaPlayer.pause();
                if (type == CLASS_XIU_NEW_DATA_TYPE_NEWS) {
                    if (classXiuNewsFragment != null) {
                        classXiuNewsFragment.setLabelIndex(position);
                    }
                } else if (type == CLASS_XIU_NEW_DATA_TYPE_HOT) {
                    if (classXiuHotFragment != null) {
                        classXiuHotFragment.setLabelIndex(position);
                    }
                } else if (type == CLASS_XIU_NEW_DATA_TYPE_CLASS) {
                    if (classXiuClassFragment != null) {
                        classXiuClassFragment.setLabelIndex(position);
                    }
                } else if (type == CLASS_XIU_NEW_DATA_TYPE_SCHOOL) {
                    if (classXiuSchoolFragment != null) {
                        classXiuSchoolFragment.setLabelIndex(position);
                    }
                }
            }
        }
        type = position;
        // Keeps the tab strip on the page that was selected, including when the page changed
        // without a tab tap.
        mTabLayout.getTabAt(position).select();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
        // A tap on a tab moves the pager to the same position, which leads to onPageSelected.
        mViewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(XTabLayout.Tab tab) {

    }
}
