/*
 * Integer ids for the names that data binding layouts and bindings use as variables and observable
 * properties, numbered densely from 0 to 51 in code-point order of the names.
 * DataBinderMapperImpl.InnerBrLookup maps each of these numbers back to the same name, so the two
 * lists have to change together.
 */
package com.jalmetro.newpresscoverage;

public class BR {
  /**
   * Id 0 is the _all entry, kept apart from every named property; under the data binding library's
   * notification scheme it stands for all properties at once.
   */
  public static final int _all = 0;

  public static final int actionButtonClick = 1;

  public static final int adapter = 2;

  public static final int approvedType = 3;

  public static final int breaking_News = 4;

  public static final int caption = 5;

  public static final int category = 6;

  public static final int changePswd = 7;

  public static final int city = 8;

  public static final int cityListModel = 9;

  public static final int created = 10;

  public static final int dashBoardViewModel = 11;

  public static final int dashViewModel = 12;

  public static final int editProfileViewModel = 13;

  public static final int english_title = 14;

  public static final int file_section = 15;

  public static final int itemPosition = 16;

  public static final int listViewModel = 17;

  public static final int loginViewModel = 18;

  public static final int news = 19;

  public static final int newsDataModel = 20;

  public static final int news_description = 21;

  public static final int news_headline = 22;

  public static final int news_id = 23;

  public static final int news_image = 24;

  public static final int news_key = 25;

  public static final int news_location = 26;

  public static final int news_summary = 27;

  public static final int news_tag = 28;

  public static final int news_video = 29;

  public static final int offlineNews = 30;

  public static final int page_name = 31;

  public static final int reject_note = 32;

  public static final int reportData = 33;

  public static final int reporterModel = 34;

  public static final int selected_language = 35;

  public static final int send_type = 36;

  public static final int state = 37;

  public static final int stateListModel = 38;

  public static final int status = 39;

  public static final int sub_category = 40;

  public static final int userData = 41;

  /**
   * userId and user_id differ only in spelling, yet they are separate ids, 42 and 43, so a binding
   * that listens on one will not see changes sent under the other.
   */
  public static final int userId = 42;

  public static final int user_id = 43;

  public static final int user_location = 44;

  public static final int user_name = 45;

  public static final int user_phone = 46;

  public static final int video_duration = 47;

  public static final int video_new_name = 48;

  public static final int video_path = 49;

  public static final int video_url = 50;

  public static final int viewModel = 51;
}
