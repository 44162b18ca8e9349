/*
 * Binds one news item from a NewsData model onto a card of text views, an image view and a card
 * transition name. setNewsDataModel stores the model, registers it as observed field 0 and marks
 * bit 0x1. Property changes on that model arrive through onFieldChange, which sets one dirty bit
 * per property. executeBindings then takes and clears the bits under the lock, re-reads only the
 * properties whose masks they hit, and pushes those values to the views. The bits are 0x1 whole
 * model, 0x2 news_id, 0x4 news_image, 0x8 news_video, 0x10 headline, 0x20 summary, 0x40 user_name,
 * 0x80 approvedType, 0x100 created and 0x200 full refresh.
 */
package com.jalmetro.newpresscoverage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalmetro.newpresscoverage.BR;
import com.jalmetro.newpresscoverage.R;

public class AdapterListNewsBindingImpl extends AdapterListNewsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go into binding-array slots 8 to 11. Slots 0 to 7 hold the views whose
        // tags the constructor clears, which gives the 12 slots that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_card, 8);
        sViewsWithIds.put(R.id.view_1, 9);
        sViewsWithIds.put(R.id.view_2, 10);
        sViewsWithIds.put(R.id.view_3, 11);
    }

    public AdapterListNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns the 12-element array that the private
        // constructor casts into typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AdapterListNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which setNewsDataModel fills through
        // updateRegistration(0, ...). Each array index must match the slot order built by
        // mapBindings and sViewsWithIds.
        super(bindingComponent, root, 1
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            );
        this.approvedTypeTv.setTag(null);
        this.dateTv.setTag(null);
        this.headlineTv.setTag(null);
        this.imageView.setTag(null);
        this.newsCard.setTag(null);
        this.reporterNameTv.setTag(null);
        this.subHeaderTv.setTag(null);
        this.timeTv.setTag(null);
        setRootTag(root);
        // This runs last so that the first bind happens only after every view field is assigned.
        // It also replaces the all-ones starting value of mDirtyFlags with 0x200.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the full-refresh bit. Every view mask in executeBindings includes it,
                // so one pass rebinds every view even when no model has been set.
                mDirtyFlags = 0x200L;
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
        // Only newsDataModel is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (BR.newsDataModel == variableId) {
            setNewsDataModel((com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse.NewsData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNewsDataModel(@Nullable com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse.NewsData NewsDataModel) {
        // The observer at local field 0 moves to the new model, so only changes on the current
        // model mark this binding dirty.
        updateRegistration(0, NewsDataModel);
        this.mNewsDataModel = NewsDataModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.newsDataModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the NewsData model, is observed. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNewsDataModel((com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse.NewsData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewsDataModel(com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse.NewsData NewsDataModel, int fieldId) {
        // Returning true from a branch lets the base binding schedule a rebind; an unlisted
        // property id returns false and nothing refreshes. BR._all sets 0x1, which every view mask
        // includes, so all views are re-read.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.news_id) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.news_image) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.news_video) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.news_headline) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.news_summary) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.user_name) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.approvedType) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.created) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being set therefore adds fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse.NewsData newsDataModel = mNewsDataModel;
        java.lang.String newsDataModelApprovedType = null;
        java.util.List<java.lang.String> newsDataModelNewsImage = null;
        java.lang.String newsDataModelNewsVideo = null;
        boolean newsDataModelNewsVideoIsEmpty = false;
        int newsDataModelNewsImageSize = 0;
        boolean newsDataModelNewsImageSizeInt0 = false;
        android.graphics.drawable.Drawable imagePlaceholder = null;
        java.lang.String newsDataModelUserName = null;
        java.lang.String reporterNameText = null;
        int newsDataModelNewsId = 0;
        java.lang.String newsCardTransitionName = null;
        java.lang.String newsDataModelNewsHeadline = null;
        java.lang.String newsDataModelNewsSummary = null;
        java.lang.String newsDataModelCreated = null;
        java.lang.String createdDate = null;
        java.lang.String createdTime = null;
        java.lang.String newsDataModelNewsImageGet0 = null;
        java.lang.String imageUrl = null;

        // 0x3ff covers bits 0x1 through 0x200. For example, a news_headline change gives 0x10,
        // which only the 0x211 mask matches, so only the headline is re-read and only headlineTv
        // is set.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // With a null model, approvedType stays null and that null is what gets passed to
            // setText.
            if (((dirtyFlags & 0x281L) != 0) && (newsDataModel != null)) {
                    // read newsDataModel.approvedType
                    newsDataModelApprovedType = newsDataModel.getApprovedType();
            }
            // The image and its placeholder depend on the model, news_image, news_video or a full
            // refresh (mask 0x20d). A null model or a null news_video leaves the empty flag false,
            // so video_icon is the placeholder chosen.
            if ((dirtyFlags & 0x20dL) != 0) {
                if (newsDataModel != null) {
                    // read newsDataModel.news_video
                    newsDataModelNewsVideo = newsDataModel.getNews_video();
                    // read newsDataModel.news_image
                    newsDataModelNewsImage = newsDataModel.getNews_image();
                }

                if (newsDataModelNewsVideo != null) {
                    newsDataModelNewsVideoIsEmpty = newsDataModelNewsVideo.isEmpty();
                }
                if((dirtyFlags & 0x20dL) != 0) {
                    if(newsDataModelNewsVideoIsEmpty) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // A null list keeps size 0 and is handled the same way as an empty list.
                if (newsDataModelNewsImage != null) {
                    newsDataModelNewsImageSize = newsDataModelNewsImage.size();
                }

                // placeholder: dummy image without a video, video icon otherwise
                imagePlaceholder = newsDataModelNewsVideoIsEmpty
                        ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.dummy_image)
                        : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.video_icon);

                    // read news_image.size() > 0
                    newsDataModelNewsImageSizeInt0 = newsDataModelNewsImageSize > 0;
                // 0x800 marks a non-empty image list, and get(0) below is reached only when it is
                // set, so an empty or null list never calls get(0).
                if((dirtyFlags & 0x20dL) != 0) {
                    if(newsDataModelNewsImageSizeInt0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            if (((dirtyFlags & 0x241L) != 0)) {
                if (newsDataModel != null) {
                    // read newsDataModel.user_name
                    newsDataModelUserName = newsDataModel.getUser_name();
                }

                    // read ("By:-") + (newsDataModel.user_name)
                    reporterNameText = ("By:-") + (newsDataModelUserName);
            }
            if ((dirtyFlags & 0x203L) != 0) {
                if (newsDataModel != null) {
                    // read newsDataModel.news_id
                    newsDataModelNewsId = newsDataModel.getNews_id();
                }
                // The name comes from the transition_card string resource formatted with the news
                // id. A null model formats id 0.
                newsCardTransitionName = this.newsCard.getResources().getString(R.string.transition_card, newsDataModelNewsId);
            }
            if (((dirtyFlags & 0x211L) != 0) && (newsDataModel != null)) {
                    // read newsDataModel.news_headline
                    newsDataModelNewsHeadline = newsDataModel.getNews_headline();
            }
            if (((dirtyFlags & 0x221L) != 0) && (newsDataModel != null)) {
                    // read newsDataModel.news_summary
                    newsDataModelNewsSummary = newsDataModel.getNews_summary();
            }
            if ((dirtyFlags & 0x301L) != 0) {
                if (newsDataModel != null) {
                    // read newsDataModel.created
                    newsDataModelCreated = newsDataModel.getCreated();
                }

                // A non-null created value must have at least 16 characters, or substring throws
                // StringIndexOutOfBoundsException. A null value leaves both date and time null.
                if (newsDataModelCreated != null) {
                    // time part hh:mm and date part yyyy-MM-dd of the timestamp
                    createdTime = newsDataModelCreated.substring(11, 16);
                    createdDate = newsDataModelCreated.substring(0, 10);
                }
            }
        }
        if ((dirtyFlags & 0x800L) != 0) {

            if (newsDataModelNewsImage != null) {
                // read newsDataModel.news_image.get(0)
                newsDataModelNewsImageGet0 = newsDataModelNewsImage.get(0);
            }
        }

        if ((dirtyFlags & 0x20dL) != 0) {
            // Example: news_image ["a.jpg","b.jpg"] has size 2, sets 0x800, and its first element
            // "a.jpg" becomes imageUrl. An empty list sets 0x400 instead, and imageUrl stays null.
            imageUrl = newsDataModelNewsImageSizeInt0 ? newsDataModelNewsImageGet0 : null;
        }

        if ((dirtyFlags & 0x281L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.approvedTypeTv, newsDataModelApprovedType);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTv, createdDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeTv, createdTime);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headlineTv, newsDataModelNewsHeadline);
        }
        if ((dirtyFlags & 0x20dL) != 0) {

            // loadImageUrl receives either the first image URL or null, together with the
            // placeholder chosen above.
            com.jalmetro.newpresscoverage.utils.BindingAdaptersKt.loadImageUrl(this.imageView, imageUrl, imagePlaceholder);
        }
        if ((dirtyFlags & 0x203L) != 0) {

            // setTransitionName exists only from API 21, so older devices skip this call.
            if(getBuildSdkInt() >= 21) {
                this.newsCard.setTransitionName(newsCardTransitionName);
            }
        }
        if ((dirtyFlags & 0x241L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reporterNameTv, reporterNameText);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subHeaderTv, newsDataModelNewsSummary);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
