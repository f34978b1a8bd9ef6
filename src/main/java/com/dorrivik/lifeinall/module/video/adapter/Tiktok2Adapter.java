/*
 * A ViewPager adapter that shows one full-screen page per JiLuBean.A record. Each page binds the
 * user name, counters, like, collect and follow state and expandable content, and sends every tap
 * to a single listener. instantiateItem takes a detached view from a pool or inflates a new one,
 * binds it, and records on its holder the URL it queued for preload. destroyItem detaches the
 * view, cancels that URL's preload and returns the view to the pool. Expand states are kept per
 * position so a page that is rebuilt shows its text the same way.
 */
package com.dorrivik.lifeinall.module.video.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.commonlib.BigDecimalUtils;
import com.commonlib.DensityUtil;
import com.dorrivik.lifeinall.R;
import com.dorrivik.lifeinall.bean.JiLuBean;
import com.dorrivik.lifeinall.module.video.component.TikTokView;
import com.dorrivik.lifeinall.module.video.utils.PreloadManager;
import com.dorrivik.lifeinall.utils.GlideHelper;
import com.ruffian.library.widget.RTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class Tiktok2Adapter extends PagerAdapter {
    // 保存已展开或折叠的列表项
    private SparseArray<Integer> mPositionsAndStates = new SparseArray<>();
    /**
     * Held by reference as passed in; getCount and instantiateItem read it directly.
     */
    private List<JiLuBean.A> mVideoBeans;
    /**
     * Detached item views whose tag is their ViewHolder; destroyItem appends and instantiateItem
     * takes from the front.
     */
    private List<View> mViewPool = new ArrayList<>();
    /**
     * Measured pixel width of the content view, 0 until the first post after layout has run;
     * passed to updateForRecyclerView on every bind.
     */
    private int etvWidth;

    public Tiktok2Adapter(List<JiLuBean.A> videoBeans) {
        mVideoBeans = videoBeans;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager treat every page as gone on notifyDataSetChanged, so all
        // pages are destroyed and rebound from the current list.
        return
                POSITION_NONE;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages.
        return mVideoBeans == null ? 0 : mVideoBeans.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object returned by instantiateItem is the item view itself.
        return view == object;
    }

    /**
     * One listener receives every tap on every page; it may be null, so each click checks before
     * calling.
     */
    private OnItemDoClickListener onItemDoClickListener;


    public void setOnItemDoClickListener(OnItemDoClickListener onItemDoListener) {
        this.onItemDoClickListener = onItemDoListener;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Context context = container.getContext();
        View itemView = null;
        // The view is removed from the pool so it cannot be handed out twice.
        if (mViewPool.size() > 0) {
            itemView = mViewPool.get(0);
            mViewPool.remove(0);
        }
        final ViewHolder viewHolder;
        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_tik_tok, container, false);
            viewHolder = new ViewHolder(itemView);
        } else {
            // A reused view carries the ViewHolder set as its tag in the ViewHolder constructor,
            // so no lookups are repeated.
            viewHolder = (ViewHolder) itemView.getTag();
        }
        JiLuBean.A videoBean = mVideoBeans.get(position);

        // Type strings decide the layout: the details button shows only for "2", the seek bar only
        // for "0" and "1", the thumbnail only for "1" and "2".
        if ("2".equals(videoBean.getType())) {
            viewHolder.tvDetails.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvDetails.setVisibility(View.GONE);
        }

        viewHolder.mTikTokView.setSeekBarVisible("0".equals(videoBean.getType()) || "1".equals(videoBean.getType()));

        viewHolder.mTikTokView.setShowThumb("1".equals(videoBean.getType()) || "2".equals(videoBean.getType()));

        viewHolder.mTikTokView.setContentType(videoBean.getType());
        viewHolder.mTikTokView.setThumb(videoBean.getIcon());

        // Only type "0" queues its video for preload with its position; binding any other type
        // clears every pending preload task.
        if ("0".equals(videoBean.getType())) {
            PreloadManager.getInstance(context)
                    .addPreloadTask(videoBean.getVideo(), position);
        } else {
            PreloadManager.getInstance(context)
                    .removeAllPreloadTask();
        }
        viewHolder.mTitle.setText("@" + videoBean.getUserName());
        String likeCount = videoBean.getLikeCount();
        // Counts above 10000 are shown in units of 10000 with one decimal and a "W" suffix, e.g.
        // 12345 / 10000f = 1.2345, shown as "1.2W"; exactly 10000 stays "10000". A non-numeric
        // count makes parseInt throw NumberFormatException.
        if (Integer.parseInt(likeCount) > 10000) {
            viewHolder.tvZan.setText(String.format("%.1f", Integer.parseInt(likeCount) / 10000f) + "W");
        } else {
            viewHolder.tvZan.setText(likeCount);
        }
        String viewCount = videoBean.getViewCount();
        if (Integer.parseInt(viewCount) > 10000) {
            viewHolder.tvRead.setText(String.format("%.1f", Integer.parseInt(viewCount) / 10000f) + "W");
        } else {
            viewHolder.tvRead.setText(videoBean.getViewCount());
        }
        String giftCount = videoBean.getGiftCount();
        // The gift count is parsed as a double and passed with 2 to BigDecimalUtils.format; that
        // result is compared with 10000 and, above it, divided by 10000 for the "W" form.
        if (BigDecimalUtils.format(Double.parseDouble(giftCount), 2) > 10000) {
            viewHolder.tvOil.setText(String.format("%.1f", BigDecimalUtils.format(Double.parseDouble(giftCount), 2) / 10000) + "W");
        } else {
            viewHolder.tvOil.setText(videoBean.getGiftCount());
        }
        String collectCount = videoBean.getCollectCount();
        if (Integer.parseInt(collectCount) > 10000) {
            viewHolder.tvCollect.setText(String.format("%.1f", Integer.parseInt(collectCount) / 10000f) + "W");
        } else {
            viewHolder.tvCollect.setText(collectCount);
        }
        String shareCount = videoBean.getShareCount();
        if (Integer.parseInt(shareCount) > 10000) {
            viewHolder.tvShare.setText(String.format("%.1f", Integer.parseInt(shareCount) / 10000f) + "W");
        } else {
            viewHolder.tvShare.setText(shareCount);
        }




        GlideHelper.loadCircleHeadView(context, videoBean.getUserIcon(), viewHolder.ivAnchorIcon);

       // A followed user ("1") hides the follow button with INVISIBLE, so its space in the layout
       // is kept.
       if ("1".equals(videoBean.getIsFocus())) {
            viewHolder.ivAttend.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.ivAttend.setVisibility(View.VISIBLE);
        }

        if ("1".equals(videoBean.getIsLike())) {
            viewHolder.ivZan.setImageResource(R.mipmap.icon_zan_yes);
        } else {
            viewHolder.ivZan.setImageResource(R.mipmap.icon_zan);
        }

        if ("1".equals(videoBean.getIsCollect())) {
            viewHolder.ivCollect.setImageResource(R.mipmap.icon_collected);
        } else {
            viewHolder.ivCollect.setImageResource(R.mipmap.icon_collect);
        }


        // Content of 200 characters or more caps the scroll view at 120 dp so it scrolls; shorter
        // content wraps to its own height.
        if (videoBean.getContent().length() >= 200) {
            viewHolder.mScrollView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 120)));
        } else {
            viewHolder.mScrollView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        }

        // The width is only known after layout, so post reads it once the view is laid out; pages
        // bound before that pass 0, and later binds use the measured width.
        if (etvWidth == 0) {
            viewHolder.tvContent.post(new Runnable() {
                @Override
                public void run() {
                    etvWidth = viewHolder.tvContent.getWidth();
                }
            });
        }
        // The tag holds the position this view is now bound to, so the expand listener stores the
        // state under the current page even when the view was reused from another position.
        viewHolder.tvContent.setTag(position);
        viewHolder.tvContent.setExpandListener(new ExpandableTextView.OnExpandListener() {
            @Override
            public void onExpand(ExpandableTextView view) {

                Object object = view.getTag();
                if (object != null && object instanceof Integer) {
                    mPositionsAndStates.put((Integer) object, view.getExpandState());
                }
            }

            @Override
            public void onShrink(ExpandableTextView view) {
                Object object = view.getTag();
                if (object != null && object instanceof Integer) {
                    mPositionsAndStates.put((Integer) object, view.getExpandState());
                }
            }
        });
        // A position with no stored state is bound collapsed as state 0.
        Integer integer = mPositionsAndStates.get(position);
        viewHolder.tvContent.updateForRecyclerView(videoBean.getContent(), etvWidth, integer == null ? 0 : integer);

        // Every click target calls onAttentClick with the tapped view and the bound position, and
        // the receiver tells the targets apart by the view. The listeners are replaced on each
        // bind, so a reused view reports its new position.
        viewHolder.tvDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemDoClickListener != null) {
                    onItemDoClickListener.onAttentClick(viewHolder.tvDetails, position);
                }
            }
        });

        viewHolder.ivAttend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemDoClickListener != null) {
                    onItemDoClickListener.onAttentClick(viewHolder.ivAttend, position);
                }
            }
        });

        viewHolder.ivAnchorIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemDoClickListener != null) {
                    onItemDoClickListener.onAttentClick(viewHolder.ivAnchorIcon, position);
                }
            }
        });

        viewHolder.llCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemDoClickListener != null) {
                    onItemDoClickListener.onAttentClick(viewHolder.llCollect, position);
                }
            }
        });

        viewHolder.llZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemDoClickListener != null) {
                    onItemDoClickListener.onAttentClick(viewHolder.llZan, position);
                }
            }
        });


        viewHolder.llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemDoClickListener != null) {
                    onItemDoClickListener.onAttentClick(viewHolder.llShare, position);
                }
            }
        });

        viewHolder.llGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemDoClickListener != null) {
                    onItemDoClickListener.onAttentClick(viewHolder.llGift, position);
                }
            }
        });
        viewHolder.mPosition = position;
        // Only type "0" stores a preload URL; null tells destroyItem that there is nothing to
        // cancel.
        viewHolder.mPreloadUrl = "0".equals(videoBean.getType()) ? videoBean.getVideo() : null;
        // The view is added before it is returned, and isViewFromObject depends on returning this
        // same view.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View itemView = (View) object;
        container.removeView(itemView);
        // With an empty list the preload task is kept and the view is not returned to the pool.
        if (mVideoBeans.size() > 0) {
            // Cancels only the preload queued when this page was bound.
            String preloadUrl = ((ViewHolder) itemView.getTag()).mPreloadUrl;
            if (preloadUrl != null) {
                PreloadManager.getInstance(container.getContext())
                        .removePreloadTask(preloadUrl);
            }
            // The detached view goes back to the pool for the next instantiateItem.
            mViewPool.add(itemView);
        }
    }

    /**
     * A single callback for every tap target on a page; the view argument identifies which target
     * was tapped.
     */
    public interface OnItemDoClickListener {
        void onAttentClick(View view, int position);
    }

    /**
     * Caches the child views of one item layout and is stored as the item view's tag, so pooled
     * views are rebound without repeated lookups.
     */
    public static class ViewHolder {

        public TikTokView mTikTokView;
        public TextView mTitle;
        public ImageView mThumb;


        public LinearLayout llCollect;
        public LinearLayout llZan;
        public LinearLayout llShare;
        public LinearLayout llGift;


        public TextView tvCollect;
        public TextView tvZan;
        public TextView tvRead;
        public TextView tvShare;
        public TextView tvOil;
        public CircleImageView ivAnchorIcon;

        public ImageView ivCollect;
        public ImageView ivZan;
        public ImageView ivRead;
        public ImageView ivOil;
        public ImageView ivAttend;

      public   RTextView tvDetails;

        public ScrollView mScrollView;

      public  FrameLayout mPlayerContainer;

        public ExpandableTextView tvContent;

        /**
         * Set to the page's position on every bind.
         */
        public int mPosition;

        /**
         * Video URL queued for preload at bind time, or null for types other than "0".
         */
        public String mPreloadUrl;

        ViewHolder(View itemView) {
            mScrollView = itemView.findViewById(R.id.scrollView);

            mTikTokView = itemView.findViewById(R.id.tiktok_View);

            mTitle = (TextView) itemView.findViewById(R.id.title);


            // The thumbnail is looked up inside the TikTokView, not the item root.
            mThumb = mTikTokView.findViewById(R.id.iv_thumb);


            mPlayerContainer = (FrameLayout) itemView.findViewById(R.id.container);

            tvContent = (ExpandableTextView) itemView.findViewById(R.id.tvContent);

            tvDetails = (RTextView) itemView.findViewById(R.id.rtDetails);
            ivAnchorIcon = (CircleImageView) itemView.findViewById(R.id.ivAnchorIcon);
            ivAttend = (ImageView) itemView.findViewById(R.id.ivAttend);

            ivZan = (ImageView) itemView.findViewById(R.id.ivZan);
            tvZan = (TextView) itemView.findViewById(R.id.tvZan);

            tvRead = (TextView) itemView.findViewById(R.id.tvRead);
            ivRead = (ImageView) itemView.findViewById(R.id.ivRead);

            tvCollect = (TextView) itemView.findViewById(R.id.tvCollect);
            ivCollect = (ImageView) itemView.findViewById(R.id.ivCollect);

            tvOil = (TextView) itemView.findViewById(R.id.tvOil);
            tvShare = (TextView) itemView.findViewById(R.id.tvShare);

            llShare = (LinearLayout) itemView.findViewById(R.id.llShare);
            ivOil = (ImageView) itemView.findViewById(R.id.ivOil);
            llZan = (LinearLayout) itemView.findViewById(R.id.llZan);

            llCollect = (LinearLayout) itemView.findViewById(R.id.llCollect);

            llGift = (LinearLayout) itemView.findViewById(R.id.llGift);

            // The tag is how instantiateItem and destroyItem get this holder back from a pooled
            // view.
            itemView.setTag(this);
        }
    }
}
