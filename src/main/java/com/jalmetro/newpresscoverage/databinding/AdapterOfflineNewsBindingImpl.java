/*
 * Binds one offline NewsEntity row: shows its headline and summary, and turns clicks on the text,
 * image, video and delete buttons into calls on an OnActionButtonClickListener. Each setter stores
 * its variable, sets a dirty bit (0x1 listener, 0x2 position, 0x4 entity) and requests a rebind.
 * executeBindings reads the entity only when bit 0x4 or the full-refresh bit 0x8 is set. Four
 * click callbacks are built once in the constructor, attached on a full refresh, and routed by
 * source id into _internalCallbackOnClick, which reads the current listener, entity and position
 * when the click happens. No field is observed, so edits inside a NewsEntity show only after
 * setOfflineNews is called again.
 */
package com.jalmetro.newpresscoverage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalmetro.newpresscoverage.BR;
import com.jalmetro.newpresscoverage.R;

public class AdapterOfflineNewsBindingImpl extends AdapterOfflineNewsBinding implements com.jalmetro.newpresscoverage.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only btn_layout is found by id, and it goes into slot 7. Slots 0 to 6 are the card, the
        // two text views and the four buttons, which makes the 8 slots that mapBindings fills.
        sViewsWithIds.put(R.id.btn_layout, 7);
    }
    // views
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView1;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Source ids: mCallback5 is 1 (text button), mCallback6 is 2 (image), mCallback7 is 3 (video)
     * and mCallback8 is 4 (delete). The id selects the case in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public AdapterOfflineNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AdapterOfflineNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no object fields are observed, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            );
        this.deleteNews.setTag(null);
        this.imageNews.setTag(null);
        // mboundView1 and mboundView2 are held only in this subclass. They show the headline and
        // the summary.
        this.mboundView1 = (com.google.android.material.textview.MaterialTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.newsCard.setTag(null);
        this.textNews.setTag(null);
        this.videoNews.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.jalmetro.newpresscoverage.generated.callback.OnClickListener(this, 3);
        mCallback8 = new com.jalmetro.newpresscoverage.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.jalmetro.newpresscoverage.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.jalmetro.newpresscoverage.generated.callback.OnClickListener(this, 2);
        // This comes after the callbacks are created, because the first pass attaches them to the
        // buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. It is the only bit that attaches the click
                // listeners, and it also falls inside the 0xc mask that rebinds the texts.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known variable id goes to its own setter. An unknown id returns false and changes
        // nothing.
        if (BR.actionButtonClick == variableId) {
            setActionButtonClick((com.jalmetro.newpresscoverage.ui.adapter.OfflineNewsAdapter.OnActionButtonClickListener) variable);
        }
        else if (BR.itemPosition == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else if (BR.offlineNews == variableId) {
            setOfflineNews((com.jalmetro.newpresscoverage.data.local.db.entities.NewsEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is tested by no mask in executeBindings, so no view changes. Clicks still pick up
     * the new listener, because they read mActionButtonClick when they fire.
     */
    public void setActionButtonClick(@Nullable com.jalmetro.newpresscoverage.ui.adapter.OfflineNewsAdapter.OnActionButtonClickListener ActionButtonClick) {
        this.mActionButtonClick = ActionButtonClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.actionButtonClick);
        super.requestRebind();
    }
    /**
     * Bit 0x2 likewise touches no view. Only the delete click reads mItemPosition.
     */
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemPosition);
        super.requestRebind();
    }
    /**
     * Bit 0x4 falls inside mask 0xc, so a new entity makes the binding re-read the headline and
     * summary. A null entity sets both texts to null.
     */
    public void setOfflineNews(@Nullable com.jalmetro.newpresscoverage.data.local.db.entities.NewsEntity OfflineNews) {
        this.mOfflineNews = OfflineNews;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.offlineNews);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during the
            // pass leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalmetro.newpresscoverage.ui.adapter.OfflineNewsAdapter.OnActionButtonClickListener actionButtonClick = mActionButtonClick;
        java.lang.Integer itemPosition = mItemPosition;
        com.jalmetro.newpresscoverage.data.local.db.entities.NewsEntity offlineNews = mOfflineNews;
        java.lang.String offlineNewsGetSummary = null;
        java.lang.String offlineNewsGetHeadline = null;

        // 0xc means the entity bit or a full refresh. For example, setOfflineNews alone gives 0x4,
        // so the texts are set but the listeners are not reattached; invalidateAll gives 0x8 and
        // does both.
        if ((dirtyFlags & 0xcL) != 0) {



                if (offlineNews != null) {
                    // read offlineNews.summary
                    offlineNewsGetSummary = offlineNews.getSummary();
                    // read offlineNews.headline
                    offlineNewsGetHeadline = offlineNews.getHeadline();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The buttons keep these listeners across later passes, since only a full refresh sets
            // them again.
            this.deleteNews.setOnClickListener(mCallback8);
            this.imageNews.setOnClickListener(mCallback6);
            this.textNews.setOnClickListener(mCallback5);
            this.videoNews.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, offlineNewsGetHeadline);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, offlineNewsGetSummary);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case acts only when both the listener and the entity are non-null; otherwise the
        // click is dropped. A source id outside 1 to 4 does nothing.
        switch(sourceId) {
            // Source 1 comes from mCallback5 on textNews and passes TEXT_NEWS with the entity id.
            case 1: {
                // localize variables for thread safety

                // offlineNews != null
                boolean offlineNewsJavaLangObjectNull = false;
                // actionButtonClick != null
                boolean actionButtonClickJavaLangObjectNull = false;
                // actionButtonClick
                com.jalmetro.newpresscoverage.ui.adapter.OfflineNewsAdapter.OnActionButtonClickListener actionButtonClick = mActionButtonClick;
                // offlineNews
                com.jalmetro.newpresscoverage.data.local.db.entities.NewsEntity offlineNews = mOfflineNews;



                actionButtonClickJavaLangObjectNull = (actionButtonClick) != (null);
                offlineNewsJavaLangObjectNull = (offlineNews) != (null);


                if ((actionButtonClickJavaLangObjectNull)&&(offlineNewsJavaLangObjectNull)) {

                    // callback: actionButtonClick.onNewsTypeButtonClick(NewsType.TEXT_NEWS, offlineNews.getId())
                    actionButtonClick.onNewsTypeButtonClick(com.jalmetro.newpresscoverage.utils.NewsType.TEXT_NEWS, offlineNews.getId());
                }
                break;
            }
            // Source 2 comes from mCallback6 on imageNews and passes IMAGE_NEWS with the entity
            // id.
            case 2: {
                // localize variables for thread safety

                // offlineNews != null
                boolean offlineNewsJavaLangObjectNull = false;
                // actionButtonClick != null
                boolean actionButtonClickJavaLangObjectNull = false;
                // actionButtonClick
                com.jalmetro.newpresscoverage.ui.adapter.OfflineNewsAdapter.OnActionButtonClickListener actionButtonClick = mActionButtonClick;
                // offlineNews
                com.jalmetro.newpresscoverage.data.local.db.entities.NewsEntity offlineNews = mOfflineNews;



                actionButtonClickJavaLangObjectNull = (actionButtonClick) != (null);
                offlineNewsJavaLangObjectNull = (offlineNews) != (null);


                if ((actionButtonClickJavaLangObjectNull)&&(offlineNewsJavaLangObjectNull)) {

                    // callback: actionButtonClick.onNewsTypeButtonClick(NewsType.IMAGE_NEWS, offlineNews.getId())
                    actionButtonClick.onNewsTypeButtonClick(com.jalmetro.newpresscoverage.utils.NewsType.IMAGE_NEWS, offlineNews.getId());
                }
                break;
            }
            // Source 3 comes from mCallback7 on videoNews and passes VIDEO_NEWS with the entity
            // id.
            case 3: {
                // localize variables for thread safety

                // offlineNews != null
                boolean offlineNewsJavaLangObjectNull = false;
                // actionButtonClick != null
                boolean actionButtonClickJavaLangObjectNull = false;
                // actionButtonClick
                com.jalmetro.newpresscoverage.ui.adapter.OfflineNewsAdapter.OnActionButtonClickListener actionButtonClick = mActionButtonClick;
                // offlineNews
                com.jalmetro.newpresscoverage.data.local.db.entities.NewsEntity offlineNews = mOfflineNews;



                actionButtonClickJavaLangObjectNull = (actionButtonClick) != (null);
                offlineNewsJavaLangObjectNull = (offlineNews) != (null);


                if ((actionButtonClickJavaLangObjectNull)&&(offlineNewsJavaLangObjectNull)) {

                    // callback: actionButtonClick.onNewsTypeButtonClick(NewsType.VIDEO_NEWS, offlineNews.getId())
                    actionButtonClick.onNewsTypeButtonClick(com.jalmetro.newpresscoverage.utils.NewsType.VIDEO_NEWS, offlineNews.getId());
                }
                break;
            }
            // Source 4 comes from mCallback8, set on deleteNews. itemPosition is not checked; a
            // null one would throw when unboxed to int.
            case 4: {
                // localize variables for thread safety

                // offlineNews != null
                boolean offlineNewsJavaLangObjectNull = false;
                // actionButtonClick
                com.jalmetro.newpresscoverage.ui.adapter.OfflineNewsAdapter.OnActionButtonClickListener actionButtonClick = mActionButtonClick;
                // offlineNews
                com.jalmetro.newpresscoverage.data.local.db.entities.NewsEntity offlineNews = mOfflineNews;
                // itemPosition
                java.lang.Integer itemPosition = mItemPosition;
                // actionButtonClick != null
                boolean actionButtonClickJavaLangObjectNull = false;



                actionButtonClickJavaLangObjectNull = (actionButtonClick) != (null);
                offlineNewsJavaLangObjectNull = (offlineNews) != (null);


                // Delete is the only case that passes the stored position along with the entity
                // id; the three type buttons pass no position.
                if ((actionButtonClickJavaLangObjectNull)&&(offlineNewsJavaLangObjectNull)) {

                    // callback: actionButtonClick.onDeleteButtonClick(offlineNews.getId(), itemPosition)
                    actionButtonClick.onDeleteButtonClick(offlineNews.getId(), itemPosition);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
