/*
 * Keeps a news-editing form and a NewsData model in step in both directions. The setters and model
 * property changes set bits in mDirtyFlags and ask for a rebind. executeBindings then takes and
 * clears those bits and pushes only the affected values into the edit texts, the chip group and
 * the two spinners, while inverse listeners copy user edits back into the model through its
 * setters. Bit 0x2000 marks a full pass, which also attaches those listeners and two callbacks: a
 * focus change on auwHeadlineEt copies the English title into the tag field, and text changes in
 * descriptionEt refresh a word and character count in descriptionText.
 */
package com.jalmetro.newpresscoverage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalmetro.newpresscoverage.BR;
import com.jalmetro.newpresscoverage.R;

/**
 * Implements both callback Listener interfaces so that mCallback9 and mCallback10 route view
 * events back into _internalCallbackOnFocusChange and _internalCallbackOnTextChanged on this
 * object. The superclass holds the view fields and the three variables that this code assigns and
 * reads.
 */
public class FileNewsFragmentBindingImpl extends com.jalmetro.newpresscoverage.databinding.FileNewsFragmentBinding implements com.jalmetro.newpresscoverage.generated.callback.OnFocusChangeListener.Listener, com.jalmetro.newpresscoverage.generated.callback.OnTextChanged.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to slots 13 to 27 of the 28-slot bindings array that mapBindings
        // fills. Slots 0 to 12 hold the views found through their layout tags, which are the ones
        // the constructor later clears. sIncludes is null because this layout maps no included
        // layouts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_layout, 13);
        sViewsWithIds.put(R.id.image_layout, 14);
        sViewsWithIds.put(R.id.parent_layout, 15);
        sViewsWithIds.put(R.id.reject_note_card, 16);
        sViewsWithIds.put(R.id.headline_text, 17);
        sViewsWithIds.put(R.id.micHeadlineIV, 18);
        sViewsWithIds.put(R.id.auw_headline_text, 19);
        sViewsWithIds.put(R.id.news_tag_text, 20);
        sViewsWithIds.put(R.id.summary_text, 21);
        sViewsWithIds.put(R.id.micSummaryIV, 22);
        sViewsWithIds.put(R.id.description_text, 23);
        sViewsWithIds.put(R.id.micDescriptionIV, 24);
        sViewsWithIds.put(R.id.micNesLocationIV, 25);
        sViewsWithIds.put(R.id.locationIV, 26);
        sViewsWithIds.put(R.id.offline_btn, 27);
    }
    // views
    @Nullable
    private final androidx.appcompat.widget.Toolbar mboundView1;
    /**
     * The toolbar at slot 1 and the linear layout at slot 12 are held only here; this code does
     * nothing with them beyond clearing their tags.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    // variables
    private java.util.List<com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse.CityArr> mOldCityListModel;
    /**
     * Together with mOldCityListModel, these hold the lists and the state and city ids handed to
     * the spinner adapters on the last pass that touched them, so each later pass can give the
     * adapters both old and new values. They start as null and 0.
     */
    private int mOldNewsDataModelCity;
    private int mOldNewsDataModelState;
    private java.util.List<com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse.StateArr> mOldStateListModel;
    // listeners
    private final android.view.View.OnFocusChangeListener mCallback9;
    /**
     * Text-changed listener with source id 2, used only on descriptionEt; its events arrive in
     * _internalCallbackOnTextChanged.
     */
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback10;
    /**
     * Runs when the text watcher attached on a full pass reports an edit in auwHeadlineEt, and
     * stores the view's current text as the model's English title. mNewsDataModel is read once
     * into a local so the null check and the setter call see the same model. With no model set,
     * the edit is not stored anywhere.
     */
    private androidx.databinding.InverseBindingListener auwHeadlineEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of NewsDataModel.english_title
            //         is NewsDataModel.setEnglish_title((String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(auwHeadlineEt);
            // localize variables for thread safety
            // newsDataModel != null
            boolean newsDataModelJavaLangObjectNull = false;
            // newsDataModel
            com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse.NewsData newsDataModel = mNewsDataModel;
            // newsDataModel.setEnglish_title(callbackArg_0)
            newsDataModelJavaLangObjectNull = (newsDataModel) != (null);
            if (newsDataModelJavaLangObjectNull) {
                newsDataModel.setEnglish_title(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same pattern for descriptionEt: its current text becomes news_description, or is dropped
     * when no model is set.
     */
    private androidx.databinding.InverseBindingListener descriptionEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of NewsDataModel.news_description
            //         is NewsDataModel.setNews_description((String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(descriptionEt);
            // localize variables for thread safety
            // newsDataModel != null
            boolean newsDataModelJavaLangObjectNull = false;
            // newsDataModel
            com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse.NewsData newsDataModel = mNewsDataModel;
            // newsDataModel.setNews_description(callbackArg_0)
            newsDataModelJavaLangObjectNull = (newsDataModel) != (null);
            if (newsDataModelJavaLangObjectNull) {
                newsDataModel.setNews_description(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same pattern for headlineEt, writing the text into news_headline.
     */
    private androidx.databinding.InverseBindingListener headlineEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of NewsDataModel.news_headline
            //         is NewsDataModel.setNews_headline((String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(headlineEt);
            // localize variables for thread safety
            // newsDataModel
            com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse.NewsData newsDataModel = mNewsDataModel;
            // newsDataModel != null
            boolean newsDataModelJavaLangObjectNull = false;



            // newsDataModel.setNews_headline(callbackArg_0)
            newsDataModelJavaLangObjectNull = (newsDataModel) != (null);
            if (newsDataModelJavaLangObjectNull) {


                newsDataModel.setNews_headline(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Reads the city id the spinner reports through getSelectedCityId and stores it as the model's
     * city. It is attached through setCityIdAttrChangedListener rather than a text watcher.
     */
    private androidx.databinding.InverseBindingListener newsCitySpselectedCityIdAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of NewsDataModel.city
            //         is NewsDataModel.setCity((int) callbackArg_0)
            int callbackArg_0 = com.jalmetro.newpresscoverage.utils.SpinnerBindingAdapterKt.getSelectedCityId(newsCitySp);
            // localize variables for thread safety
            // newsDataModel != null
            boolean newsDataModelJavaLangObjectNull = false;
            // newsDataModel
            com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse.NewsData newsDataModel = mNewsDataModel;
            // newsDataModel.setCity(callbackArg_0)
            newsDataModelJavaLangObjectNull = (newsDataModel) != (null);
            if (newsDataModelJavaLangObjectNull) {
                newsDataModel.setCity(((int) callbackArg_0));
            }
        }
    };
    /**
     * Same pattern for newsLocationEt, writing the text into news_location.
     */
    private androidx.databinding.InverseBindingListener newsLocationEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of NewsDataModel.news_location
            //         is NewsDataModel.setNews_location((String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(newsLocationEt);
            // localize variables for thread safety
            // newsDataModel != null
            boolean newsDataModelJavaLangObjectNull = false;
            // newsDataModel
            com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse.NewsData newsDataModel = mNewsDataModel;
            // newsDataModel.setNews_location(callbackArg_0)
            newsDataModelJavaLangObjectNull = (newsDataModel) != (null);
            if (newsDataModelJavaLangObjectNull) {
                newsDataModel.setNews_location(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Reads the state id the spinner reports through getSelectedStateId and stores it as the
     * model's state. It is attached through setStateIdAttrChangedListener.
     */
    private androidx.databinding.InverseBindingListener newsStateSpselectedStateIdAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of NewsDataModel.state
            //         is NewsDataModel.setState((int) callbackArg_0)
            int callbackArg_0 = com.jalmetro.newpresscoverage.utils.SpinnerBindingAdapterKt.getSelectedStateId(newsStateSp);
            // localize variables for thread safety
            // newsDataModel != null
            boolean newsDataModelJavaLangObjectNull = false;
            // newsDataModel
            com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse.NewsData newsDataModel = mNewsDataModel;
            // newsDataModel.setState(callbackArg_0)
            newsDataModelJavaLangObjectNull = (newsDataModel) != (null);
            if (newsDataModelJavaLangObjectNull) {
                newsDataModel.setState(((int) callbackArg_0));
            }
        }
    };
    /**
     * Reads the chip group's tags back as one String and stores it as news_tag. This listener is
     * handed to setTagList on every pass that rebinds news_tag, not only on a full pass.
     */
    private androidx.databinding.InverseBindingListener newsTagsChipGrouptagListAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of NewsDataModel.news_tag
            //         is NewsDataModel.setNews_tag((String) callbackArg_0)
            java.lang.String callbackArg_0 = com.jalmetro.newpresscoverage.utils.TagBindingAdapterKt.getTagList(newsTagsChipGroup);
            // localize variables for thread safety
            // newsDataModel != null
            boolean newsDataModelJavaLangObjectNull = false;
            // newsDataModel
            com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse.NewsData newsDataModel = mNewsDataModel;
            // newsDataModel.setNews_tag(callbackArg_0)
            newsDataModelJavaLangObjectNull = (newsDataModel) != (null);
            if (newsDataModelJavaLangObjectNull) {
                newsDataModel.setNews_tag(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same pattern for rejectEt, writing the text into reject_note.
     */
    private androidx.databinding.InverseBindingListener rejectEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of NewsDataModel.reject_note
            //         is NewsDataModel.setReject_note((String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(rejectEt);
            // localize variables for thread safety
            // newsDataModel
            com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse.NewsData newsDataModel = mNewsDataModel;
            // newsDataModel != null
            boolean newsDataModelJavaLangObjectNull = false;



            // newsDataModel.setReject_note(callbackArg_0)
            newsDataModelJavaLangObjectNull = (newsDataModel) != (null);
            if (newsDataModelJavaLangObjectNull) {


                newsDataModel.setReject_note(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same pattern for reportingLocEt, writing the text into user_location rather than
     * news_location.
     */
    private androidx.databinding.InverseBindingListener reportingLocEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of NewsDataModel.user_location
            //         is NewsDataModel.setUser_location((String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(reportingLocEt);
            // localize variables for thread safety
            // newsDataModel
            com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse.NewsData newsDataModel = mNewsDataModel;
            // newsDataModel != null
            boolean newsDataModelJavaLangObjectNull = false;



            // newsDataModel.setUser_location(callbackArg_0)
            newsDataModelJavaLangObjectNull = (newsDataModel) != (null);
            if (newsDataModelJavaLangObjectNull) {


                newsDataModel.setUser_location(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same pattern for summaryEt, writing the text into news_summary.
     */
    private androidx.databinding.InverseBindingListener summaryEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of NewsDataModel.news_summary
            //         is NewsDataModel.setNews_summary((String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(summaryEt);
            // localize variables for thread safety
            // newsDataModel != null
            boolean newsDataModelJavaLangObjectNull = false;
            // newsDataModel
            com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse.NewsData newsDataModel = mNewsDataModel;
            // newsDataModel.setNews_summary(callbackArg_0)
            newsDataModelJavaLangObjectNull = (newsDataModel) != (null);
            if (newsDataModelJavaLangObjectNull) {
                newsDataModel.setNews_summary(((java.lang.String) callbackArg_0));
            }
        }
    };

    public FileNewsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 28-slot array, indices 0 to 27, from the layout tags
        // and sViewsWithIds. The private constructor then takes each view from its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FileNewsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, which matches the single local field id 0 that
        // updateRegistration and onFieldChange use for the NewsData model. The views must be
        // passed in the order of the superclass constructor's parameters, so each slot number here
        // has to match the layout.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (android.view.View) bindings[13]
            , (android.widget.EditText) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[23]
            , (android.widget.EditText) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[11]
            , (android.widget.EditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            , (com.google.android.material.chip.ChipGroup) bindings[5]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[27]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.EditText) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[16]
            , (android.widget.EditText) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.EditText) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            );
        // Clears the tags that mapBindings used to find these views, now that the views are held
        // in fields.
        this.auwHeadlineEt.setTag(null);
        this.descriptionEt.setTag(null);
        this.headlineEt.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.newsCitySp.setTag(null);
        this.newsLocationEt.setTag(null);
        this.newsStateSp.setTag(null);
        this.newsTagsChipGroup.setTag(null);
        this.rejectEt.setTag(null);
        this.reportingLocEt.setTag(null);
        this.rootLayout.setTag(null);
        this.summaryEt.setTag(null);
        // Ties this binding to its root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback9 = new com.jalmetro.newpresscoverage.generated.callback.OnFocusChangeListener(this, 1);
        mCallback10 = new com.jalmetro.newpresscoverage.generated.callback.OnTextChanged(this, 2);
        // Schedules the first full pass so the listeners get attached and every field is shown.
        invalidateAll();
    }

    /**
     * Replaces the dirty bits with 0x2000 alone instead of adding to them. This is enough because
     * every condition in executeBindings includes 0x2000, so the next pass rebinds all fields and
     * reattaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set dirty bit means a pass is still owed; reading under the lock matches the writers
        // of mDirtyFlags.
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
        if (BR.cityListModel == variableId) {
            setCityListModel((java.util.List<com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse.CityArr>) variable);
        }
        else if (BR.newsDataModel == variableId) {
            setNewsDataModel((com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse.NewsData) variable);
        }
        else if (BR.stateListModel == variableId) {
            setStateListModel((java.util.List<com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse.StateArr>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCityListModel(@Nullable java.util.List<com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse.CityArr> CityListModel) {
        this.mCityListModel = CityListModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cityListModel);
        super.requestRebind();
    }
    @Override
    public void setNewsDataModel(@Nullable com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse.NewsData NewsDataModel) {
        // updateRegistration(0, ...) stops observing any previous model and observes the new one,
        // so its property changes arrive in onFieldChange with local field id 0. Bit 0x1 is part
        // of every mask in executeBindings, so a new model makes the next pass reread every field.
        updateRegistration(0, NewsDataModel);
        this.mNewsDataModel = NewsDataModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.newsDataModel);
        super.requestRebind();
    }
    @Override
    public void setStateListModel(@Nullable java.util.List<com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse.StateArr> StateListModel) {
        this.mStateListModel = StateListModel;
        synchronized(this) {
            // Bit 0x4 is in both spinner masks, so a new state list rebinds the city spinner as
            // well as the state spinner.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.stateListModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field id 0, the NewsData model, is observed. Any other id returns false, so
        // no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeNewsDataModel((com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse.NewsData) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each NewsData property id to its own dirty bit so the next pass rewrites only that
     * property's view, while BR._all marks the whole model with bit 0x1. Returning true tells the
     * base class to schedule a rebind, and an unknown property id returns false without changing
     * anything. Example: a news_summary change sets 0x80, which only the 0x2081 block tests, so
     * only summaryEt is rewritten.
     */
    private boolean onChangeNewsDataModel(com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse.NewsData NewsDataModel, int fieldId) {
        // whole object
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // reject_note
        else if (fieldId == BR.reject_note) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // news_headline
        else if (fieldId == BR.news_headline) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // english_title
        else if (fieldId == BR.english_title) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // news_tag
        else if (fieldId == BR.news_tag) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // news_summary
        else if (fieldId == BR.news_summary) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // news_description
        else if (fieldId == BR.news_description) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // news_location
        else if (fieldId == BR.news_location) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // user_location
        else if (fieldId == BR.user_location) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // state
        else if (fieldId == BR.state) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // city
        else if (fieldId == BR.city) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
            return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a change that arrives while the views
        // are being updated sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The three variables are copied to locals once, so the whole pass works from one set of
        // values even if a setter runs meanwhile.
        java.util.List<com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse.CityArr> cityListModel = mCityListModel;
        com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse.NewsData newsDataModel = mNewsDataModel;
        java.util.List<com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse.StateArr> stateListModel = mStateListModel;
        // On a full pass only, this attaches the focus callback, the text watchers that carry each
        // inverse listener, and the two spinner listeners. descriptionEt is the only watcher that
        // also gets mCallback10.
        if ((dirtyFlags & 0x2000L) != 0) {

            com.jalmetro.newpresscoverage.utils.TagBindingAdapterKt.onFocusChanged(this.auwHeadlineEt, mCallback9);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(auwHeadlineEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, auwHeadlineEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(descriptionEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback10, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descriptionEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(headlineEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, headlineEtandroidTextAttrChanged);
            com.jalmetro.newpresscoverage.utils.SpinnerBindingAdapterKt.setCityIdAttrChangedListener(this.newsCitySp, newsCitySpselectedCityIdAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(newsLocationEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newsLocationEtandroidTextAttrChanged);
            com.jalmetro.newpresscoverage.utils.SpinnerBindingAdapterKt.setStateIdAttrChangedListener(this.newsStateSp, newsStateSpselectedStateIdAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(rejectEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, rejectEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(reportingLocEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, reportingLocEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(summaryEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, summaryEtandroidTextAttrChanged);
        }
        // 0x3807 combines 0x1, 0x2, 0x4, 0x800, 0x1000 and 0x2000: a new model, either list, a
        // state or city change, or a full pass. With no model set, the state and city are bound as
        // 0.
        if ((dirtyFlags & 0x3807L) != 0) {

                // read newsDataModel != null
                boolean newsDataModelJavaLangObjectNull = (newsDataModel) != (null);
                // read newsDataModel != null ? newsDataModel.city : 0
                int newsDataModelCity = 0;
                // read newsDataModel != null ? newsDataModel.state : 0
                int newsDataModelState = 0;
            if (newsDataModelJavaLangObjectNull) {


                newsDataModelCity = newsDataModel.getCity();
                newsDataModelState = newsDataModel.getState();
            }

            if ((dirtyFlags & 0x3807L) != 0) {

                // The city spinner gets both lists and the old and new state and city ids, while
                // the state spinner below gets only the state list and state ids.
                com.jalmetro.newpresscoverage.utils.SpinnerBindingAdapterKt.setSelectedCityId(this.newsCitySp, mOldCityListModel, mOldStateListModel, mOldNewsDataModelState, mOldNewsDataModelCity, cityListModel, stateListModel, newsDataModelState, newsDataModelCity);
            }
            // 0x2805 leaves out 0x2 and 0x1000. Example: a city change sets 0x1000, and 0x1000 &
            // 0x2805 is 0, so only setSelectedCityId runs and the state spinner is left alone.
            if ((dirtyFlags & 0x2805L) != 0) {

                com.jalmetro.newpresscoverage.utils.SpinnerBindingAdapterKt.setSelectedStateId(this.newsStateSp, mOldStateListModel, mOldNewsDataModelState, stateListModel, newsDataModelState);
            }
        }
        // 0x2021 is 0x1, 0x20 and 0x2000: a new model, an english_title change, or a full pass.
        // With no model set, null is passed to setText.
        if ((dirtyFlags & 0x2021L) != 0) {

                // read newsDataModel.english_title
                java.lang.String newsDataModelEnglishTitle = null;
                // read newsDataModel != null
                boolean newsDataModelJavaLangObjectNull1 = (newsDataModel) != (null);
            if (newsDataModelJavaLangObjectNull1) {


                newsDataModelEnglishTitle = newsDataModel.getEnglish_title();
            }

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.auwHeadlineEt, newsDataModelEnglishTitle);
        }
        // 0x2101 adds the news_description bit 0x100 to the model and full-pass bits.
        if ((dirtyFlags & 0x2101L) != 0) {

                // read newsDataModel != null
                boolean newsDataModelJavaLangObjectNull2 = (newsDataModel) != (null);
                // read newsDataModel.news_description
                java.lang.String newsDataModelNewsDescription = null;
            if (newsDataModelJavaLangObjectNull2) {


                newsDataModelNewsDescription = newsDataModel.getNews_description();
            }

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionEt, newsDataModelNewsDescription);
        }
        // 0x2011 adds the news_headline bit 0x10.
        if ((dirtyFlags & 0x2011L) != 0) {

                // read newsDataModel.news_headline
                java.lang.String newsDataModelNewsHeadline = null;
                // read newsDataModel != null
                boolean newsDataModelJavaLangObjectNull3 = (newsDataModel) != (null);
            if (newsDataModelJavaLangObjectNull3) {


                newsDataModelNewsHeadline = newsDataModel.getNews_headline();
            }

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headlineEt, newsDataModelNewsHeadline);
        }
        // 0x2201 adds the news_location bit 0x200; this field goes to newsLocationEt.
        if ((dirtyFlags & 0x2201L) != 0) {

                // read newsDataModel.news_location
                java.lang.String newsDataModelNewsLocation = null;
                // read newsDataModel != null
                boolean newsDataModelJavaLangObjectNull4 = (newsDataModel) != (null);
            if (newsDataModelJavaLangObjectNull4) {


                newsDataModelNewsLocation = newsDataModel.getNews_location();
            }

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newsLocationEt, newsDataModelNewsLocation);
        }
        // 0x2041 adds the news_tag bit 0x40. The tag String goes to the chip group together with
        // the listener that reads it back.
        if ((dirtyFlags & 0x2041L) != 0) {

                // read newsDataModel.news_tag
                java.lang.String newsDataModelNewsTag = null;
                // read newsDataModel != null
                boolean newsDataModelJavaLangObjectNull5 = (newsDataModel) != (null);
            if (newsDataModelJavaLangObjectNull5) {


                newsDataModelNewsTag = newsDataModel.getNews_tag();
            }

            com.jalmetro.newpresscoverage.utils.TagBindingAdapterKt.setTagList(this.newsTagsChipGroup, newsDataModelNewsTag, newsTagsChipGrouptagListAttrChanged);
        }
        // 0x2009 adds the reject_note bit 0x8.
        if ((dirtyFlags & 0x2009L) != 0) {

                // read newsDataModel.reject_note
                java.lang.String newsDataModelRejectNote = null;
                // read newsDataModel != null
                boolean newsDataModelJavaLangObjectNull6 = (newsDataModel) != (null);
            if (newsDataModelJavaLangObjectNull6) {


                newsDataModelRejectNote = newsDataModel.getReject_note();
            }

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rejectEt, newsDataModelRejectNote);
        }
        // 0x2401 adds the user_location bit 0x400; this field goes to reportingLocEt.
        if ((dirtyFlags & 0x2401L) != 0) {

                // read newsDataModel != null
                boolean newsDataModelJavaLangObjectNull7 = (newsDataModel) != (null);
                // read newsDataModel.user_location
                java.lang.String newsDataModelUserLocation = null;
            if (newsDataModelJavaLangObjectNull7) {


                newsDataModelUserLocation = newsDataModel.getUser_location();
            }

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reportingLocEt, newsDataModelUserLocation);
        }
        // 0x2081 adds the news_summary bit 0x80.
        if ((dirtyFlags & 0x2081L) != 0) {

                // read newsDataModel != null
                boolean newsDataModelJavaLangObjectNull8 = (newsDataModel) != (null);
                // read newsDataModel.news_summary
                java.lang.String newsDataModelNewsSummary = null;
            if (newsDataModelJavaLangObjectNull8) {


                newsDataModelNewsSummary = newsDataModel.getNews_summary();
            }

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryEt, newsDataModelNewsSummary);
        }
        // These values are saved only after the adapters have run, so on the next pass the mOld
        // fields hold this pass's values. Saving them earlier would give the adapters the same
        // value as both old and new. The state and city are read again from the model rather than
        // taken from the locals above.
        if ((dirtyFlags & 0x3807L) != 0) {

                mOldCityListModel = cityListModel;
                mOldStateListModel = stateListModel;
                mOldNewsDataModelState = (((newsDataModel) != (null)) ? newsDataModel.getState() : 0);
                mOldNewsDataModelCity = (((newsDataModel) != (null)) ? newsDataModel.getCity() : 0);

        }
        // Every bit in 0x2805 is also in 0x3807, so this block runs only when the one above did,
        // and it stores the same state list and state id.
        if ((dirtyFlags & 0x2805L) != 0) {

                mOldStateListModel = stateListModel;
                mOldNewsDataModelState = (((newsDataModel) != (null)) ? newsDataModel.getState() : 0);

        }
    }
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // newsDataModel
        com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse.NewsData newsDataModel = mNewsDataModel;
        // newsDataModel != null
        boolean newsDataModelJavaLangObjectNull = false;
        // newsDataModel.english_title
        java.lang.String newsDataModelEnglishTitle = null;
        // newsDataModel.english_title != null
        boolean newsDataModelEnglishTitleJavaLangObjectNull = false;



        newsDataModelJavaLangObjectNull = (newsDataModel) != (null);
        if (newsDataModelJavaLangObjectNull) {


            newsDataModelEnglishTitle = newsDataModel.getEnglish_title();

            newsDataModelEnglishTitleJavaLangObjectNull = (newsDataModelEnglishTitle) != (null);
            if (newsDataModelEnglishTitleJavaLangObjectNull) {


                newsDataModel.setNews_tag(newsDataModelEnglishTitle.toString());
            }
        }
    }
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // callbackArg_0 != null
        boolean callbackArg_0JavaLangObjectNull = false;
        // callbackArg_0.toString().trim() != null
        boolean callbackArg_0ToStringTrimJavaLangObjectNull = false;
        // callbackArg_0.toString().trim().split("\\s+") != null
        boolean callbackArg_0ToStringTrimSplitSJavaLangObjectNull = false;
        // callbackArg_0.toString() != null
        boolean callbackArg_0ToStringJavaLangObjectNull = false;



        callbackArg_0JavaLangObjectNull = (callbackArg_0) != (null);
        // Nothing is written when descriptionText is null or the callback passes no text.
        if (this.descriptionText != null && callbackArg_0JavaLangObjectNull) {



            callbackArg_0ToStringJavaLangObjectNull = (callbackArg_0.toString()) != (null);
            if (callbackArg_0ToStringJavaLangObjectNull) {


                callbackArg_0ToStringTrimJavaLangObjectNull = (callbackArg_0.toString().trim()) != (null);
                if (callbackArg_0ToStringTrimJavaLangObjectNull) {


                    callbackArg_0ToStringTrimSplitSJavaLangObjectNull = (callbackArg_0.toString().trim().split("\\s+")) != (null);
                    if (callbackArg_0ToStringTrimSplitSJavaLangObjectNull) {
                        // word count and character count of the description
                        // Words are counted on the trimmed text split on runs of whitespace, and
                        // characters on the untrimmed text. Example: "  two  words " gives
                        // Words:-2 and Count:-13. Empty or blank text still splits into one empty
                        // element, so it reports Words:-1.
                        this.descriptionText.setText("Description " + " Words:-" + callbackArg_0.toString().trim().split("\\s+").length + ",Count:-" + callbackArg_0.toString().length());
                    }
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newsDataModel
        flag 1 (0x2L): cityListModel
        flag 2 (0x4L): stateListModel
        flag 3 (0x8L): newsDataModel.reject_note
        flag 4 (0x10L): newsDataModel.news_headline
        flag 5 (0x20L): newsDataModel.english_title
        flag 6 (0x40L): newsDataModel.news_tag
        flag 7 (0x80L): newsDataModel.news_summary
        flag 8 (0x100L): newsDataModel.news_description
        flag 9 (0x200L): newsDataModel.news_location
        flag 10 (0x400L): newsDataModel.user_location
        flag 11 (0x800L): newsDataModel.state
        flag 12 (0x1000L): newsDataModel.city
        flag 13 (0x2000L): null
    flag mapping end*/
}
