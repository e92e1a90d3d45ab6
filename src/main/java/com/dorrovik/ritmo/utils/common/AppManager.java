/*
 * Static helpers used across the app: converting track API results into Song objects, mapping
 * TargetType values to stored integers, reading and writing login, profile and flag state in
 * PreferenceStore, checking connectivity and the SIM operator, and launching share, rating and
 * payment intents. The token and profile are cached in static fields over the preferences, and
 * saveToken, saveProfile and logout update the field and the preference together. The reporter
 * flag is cached over the manifest meta-data. Stream paths are picked per device, HLS at API level
 * 20 or above and RTSP below it. Many methods catch and print exceptions and return a default
 * instead of failing.
 */
package com.dorrovik.ritmo.utils.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.activity.RootApp;
import com.dorrovik.ritmo.common.main.MainConstants;
import com.dorrovik.ritmo.common.main.MainModelLayer;
import com.dorrovik.ritmo.common.model.entity.Song;
import com.dorrovik.ritmo.fragment.main.TitledFragment;
import com.dorrovik.ritmo.notification.TargetType;
import com.dorrovik.ritmo.player.common.PlayMode;
import com.dorrovik.ritmo_core.model.albums.AlbumModel;
import com.dorrovik.ritmo_core.model.albums.ArtistInfoElement;
import com.dorrovik.ritmo_core.model.albums.PublishTime;
import com.dorrovik.ritmo_core.model.albums.ThumbnailList;
import com.dorrovik.ritmo_core.model.albums.ThumbnailSize200;
import com.dorrovik.ritmo_core.model.albums.ThumbnailSize500;
import com.dorrovik.ritmo_core.model.artist.ArtistInfo;
import com.dorrovik.ritmo_core.model.payment.GateWayUrlModel;
import com.dorrovik.ritmo_core.model.tracks.ArtistsInfo;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;
import com.dorrovik.ritmo_core.model.tracks.TracksResult;
import com.dorrovik.ritmo_core.retrofit.common.CacheProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.FlagHolder;
import unnamed.UserProfile;

public class AppManager {

	/**
	 * In-memory copy of the login token; the empty string means nothing is cached, and getToken
	 * then reads the stored preference. saveToken sets it and logout empties it.
	 */
	private static String token = "";
	/**
	 * Cached profile; null means getProfile must rebuild it from the stored JSON. saveProfile and
	 * getProfile set it, and logout resets it to null.
	 */
	private static UserProfile profileModel;
	/**
	 * Becomes true once the reporter flag is settled, either by setReporterEnabled or by a
	 * successful manifest read, so isReporterEnabled stops consulting the manifest.
	 */
	private static boolean metaDataLoaded = false;
	private static boolean reporterEnabled = false;

	/**
	 * Result of getConnectivityStatus; Wi-Fi wins when both Wi-Fi and mobile report connected or
	 * connecting.
	 */
	enum ConnectivityStatus {
		WIFI, MOBILE, NOT_CONNECTED
	}

	/**
	 * The stored codes are 0, 1, 2, 4 and 5, and 3 is never produced. Any other TargetType falls
	 * to the default and gets 0, the same code as ALBUM, so it reads back as ALBUM through
	 * intToTargetType.
	 */
	public static int targetTypeToInt(TargetType targetType) {
		int targetTypeInt = 0;
		switch (targetType) {
		case ALBUM:
			targetTypeInt = 0;
			break;
		case ARTIST:
			targetTypeInt = 1;
			break;
		case GENRE:
			targetTypeInt = 2;
			break;
		case PLAY_SONG:
			targetTypeInt = 4;
			break;
		case ARCHIVE:
			targetTypeInt = 5;
			break;
		default:
			targetTypeInt = 0;
			break;
		}
		return targetTypeInt;
	}

	/**
	 * Inverse of targetTypeToInt; 3, negatives and any other unmapped code come back as ALBUM,
	 * e.g. 4 gives PLAY_SONG and 7 gives ALBUM.
	 */
	public static TargetType intToTargetType(int targetTypeInt) {
		TargetType targetType = TargetType.ALBUM;
		switch (targetTypeInt) {
		case 0:
			targetType = TargetType.ALBUM;
			break;
		case 1:
			targetType = TargetType.ARTIST;
			break;
		case 2:
			targetType = TargetType.GENRE;
			break;
		case 4:
			targetType = TargetType.PLAY_SONG;
			break;
		case 5:
			targetType = TargetType.ARCHIVE;
			break;
		default:
			targetType = TargetType.ALBUM;
			break;
		}
		return targetType;
	}

	/**
	 * Builds one Song per result in input order, with PlayMode.STREAM and an empty string after
	 * the formatted duration. Each item has its own try, so an item that throws, such as one whose
	 * album info is null, is printed and left out while the rest still convert. The returned list
	 * can therefore be shorter than the input. The list argument itself must not be null.
	 */
	public static final ArrayList<Song> toSongsFromResults(List<TracksResult> results) {
		ArrayList<Song> songs = new ArrayList<Song>();
		for (TracksResult result : results) {
			try {
				// API 20 or later gets the HLS address; older devices get the RTSP address of the
				// same track.
				String path = isApiAtLeast20() ? result.getHlsPath()
						: result.getRtspPath();
				songs.add(new Song(result.getSuid(), result.getId(), result
						.isFreeToDownload(), result.isFreeToListen(),
						result.isIsSamplePlaying(), result.getNameFa(), result
								.getMainArtist(), path, result
								.getImagePathAbsolute(), result
								.getImagePathAbsoluteBlur(), result
								.getAlbumInfo().getAlbumId(), result
								.getAlbumInfo().getAlbumName(), result
								.getFileDuration(), result
								.getFileDurationFormatted(), "",
						PlayMode.STREAM, result.getDownloadPath(), result
								.getAlbumInfo().isAlbumIsBought(), result
								.getAlbumInfo().getAlbumPrice(), result
								.getPrice(), result.getGenre(), result
								.getPublisher(), result.getPublisher_slug(),
						toArtistInfos(result.getArtistsInfo()), result
								.getTrackBitrate(), result.isIsBought(),
						toTrackModel(result), result.getShareLink(), result
								.getAlbumInfo().getSuid(), result
								.getGenre_suid(), result.getGenre_slug()));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return songs;
	}

	private static TrackModel toTrackModel(TracksResult result) {
		TrackModel trackModel = new TrackModel(result);
		return trackModel;
	}

	/**
	 * Keeps the list order, and the array has exactly the list's size, so an empty list gives an
	 * empty array.
	 */
	private static ArtistInfo[] toArtistInfos(List<ArtistsInfo> artistsInfo) {
		ArtistInfo[] artistInfos = new ArtistInfo[artistsInfo.size()];
		for (int i = 0; i < artistsInfo.size(); i++) {
			artistInfos[i] = new ArtistInfo(artistsInfo.get(i));
		}
		return artistInfos;
	}

	/**
	 * Same conversion as toSongsFromResults, but from TrackModel through the Song constructor that
	 * takes no SUID or publisher slug. Artist info is passed as the model holds it, and the model
	 * itself is attached. Items that throw are printed and skipped.
	 */
	public static final ArrayList<Song> toSongs(List<TrackModel> tracksList) {
		ArrayList<Song> songs = new ArrayList<Song>();
		for (TrackModel trackModel : tracksList) {
			try {

				String path = isApiAtLeast20() ? trackModel.getHls_path()
						: trackModel.getRtsp_path();
				songs.add(new Song(trackModel.getId(), trackModel
						.isFree_to_download(), trackModel.isFree_to_listen(),
						trackModel.is_sample_playing(), trackModel.getName(),
						trackModel.getArtistName(), path,
						trackModel.getImagePath(),
						trackModel.getImagePathBlur(), trackModel
								.getAlbum_info().getAlbum_id(), trackModel
								.getAlbumName(), trackModel.getFile_duration(),
						trackModel.getFile_duration_formatted(), "",
						PlayMode.STREAM, trackModel.getDownload_path(),
						trackModel.getAlbum_info().isAlbum_is_bought(),
						trackModel.getAlbum_info().getAlbum_price(),
						trackModel.getPrice(), trackModel.getGenre(),
						trackModel.getPublisher(),
						trackModel.getArtists_info(),
						trackModel.getTrack_bitrate(), trackModel.is_bought(),
						trackModel, trackModel.getShare_link(), trackModel
								.getAlbum_info().getSuid(),
						trackModel.getGenre_suid(), trackModel.getGenre_slug()));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return songs;
	}

	/**
	 * Single-item form of toSongs with no try, so a null album info or any other failure
	 * propagates to the caller.
	 */
	public static final Song toSong(TrackModel trackModel) {
		String path = isApiAtLeast20() ? trackModel.getHls_path() : trackModel
				.getRtsp_path();
		Song song = new Song(trackModel.getId(),
				trackModel.isFree_to_download(),
				trackModel.isFree_to_listen(), trackModel.is_sample_playing(),
				trackModel.getName(), trackModel.getArtistName(), path,
				trackModel.getImagePath(), trackModel.getImagePathBlur(),
				trackModel.getAlbum_info().getAlbum_id(),
				trackModel.getAlbumName(), trackModel.getFile_duration(),
				trackModel.getFile_duration_formatted(), "", PlayMode.STREAM,
				trackModel.getDownload_path(),
				trackModel.getAlbum_info().isAlbum_is_bought(), trackModel
						.getAlbum_info().getAlbum_price(), trackModel
						.getPrice(), trackModel.getGenre(), trackModel
						.getPublisher(), trackModel.getArtists_info(),
				trackModel.getTrack_bitrate(), trackModel.is_bought(),
				trackModel, trackModel.getShare_link(), trackModel
						.getAlbum_info().getSuid(), trackModel.getGenre_suid(),
				trackModel.getGenre_slug());
		return song;
	}

	/**
	 * Appends, rather than returns, an album that carries only the given id. Its text fields are
	 * empty, its numbers are zero, it has one blank artist entry and a publish time of 0/0, and
	 * both thumbnail sizes are present with empty paths. Because every nested object is filled,
	 * code that reads e.g. the 200 thumbnail path gets an empty string instead of hitting a null
	 * object.
	 */
	public static void addPlaceholderAlbum(ArrayList<AlbumModel> albums, int id) {

		AlbumModel albumModel = new AlbumModel();
		albumModel.setId(id);
		ArtistInfoElement[] artistInfoElements = new ArtistInfoElement[1];
		artistInfoElements[0] = new ArtistInfoElement();
		artistInfoElements[0].setId(0);
		artistInfoElements[0].setName_en("");
		artistInfoElements[0].setName_fa("");
		albumModel.setArtists_info(artistInfoElements);
		albumModel.setName_fa("");
		albumModel.setName_en("");
		albumModel.setDescription("");
		albumModel.setImage_path_absolute("");
		albumModel.setLicense_number("");
		albumModel.setLike_count(0);
		albumModel.setNational_library_number("");
		albumModel.setPrice(0);
		PublishTime publishTime = new PublishTime();
		publishTime.setMonth(0);
		publishTime.setYear(0);
		ThumbnailList thumbnailList = new ThumbnailList();
		ThumbnailSize200 thumbnailSize200 = new ThumbnailSize200();
		thumbnailSize200.setImage_path_absolute("");
		ThumbnailSize500 thumbnailSize500 = new ThumbnailSize500();
		thumbnailSize500.setImage_path_absolute("");
		thumbnailList.setX_200(thumbnailSize200);
		thumbnailList.setX_500(thumbnailSize500);
		albumModel.setThumbnail_list(thumbnailList);
		albumModel.setPublish_time(publishTime);
		albums.add(albumModel);
	}

	public static final boolean isNetworkConnected(Context context) {
		ConnectivityManager connMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo activeInfo = connMgr.getActiveNetworkInfo();
		// No active network yields false; a link that is still connecting already counts as
		// connected.
		boolean result = activeInfo != null && activeInfo.isConnectedOrConnecting();
		return result;
	}

	public static final synchronized void setNumberVerified(Context context,
			boolean verified) {
		PreferenceStore.put(context, "is_number_verify", verified);
	}

	/**
	 * True only when the SIM is ready, the operator equals one specific enum constant and the link
	 * is mobile data. With Wi-Fi also up, getConnectivityStatus reports WIFI and this returns
	 * false.
	 */
	public static final synchronized boolean isRightelOnMobileData(Context mContext) {
		return TelephonyUtils.isSimReady(mContext)
				&& TelephonyUtils.getOperator(mContext).equals(
						TelephonyUtils.IranMobileOperators.RIGHTEL)
				&& getConnectivityStatus(mContext).equals(
						ConnectivityStatus.MOBILE);
	}

	/**
	 * Colors the action bar only for that same operator and leaves it unchanged otherwise; any
	 * exception is printed and ignored.
	 */
	public static final synchronized void applyOperatorTheme(Context context,
			android.support.v7.app.ActionBar actionBar) {
		try {
			if (TelephonyUtils.isSimReady(context)
					&& TelephonyUtils.getOperator(context).equals(
							TelephonyUtils.IranMobileOperators.RIGHTEL))
				actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#92206e")));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static final String getPrimaryUrl(Context context) {
		String cdnUrl = getCdnUrl();
		return cdnUrl;
	}

	/**
	 * Marks the flag as settled, so later isReporterEnabled calls return this value and never read
	 * the manifest.
	 */
	public static final void setReporterEnabled(boolean enabled) {
		metaDataLoaded = true;
		reporterEnabled = enabled;
	}

	// Reads the flag from the manifest meta-data once, unless it was set explicitly
	public static final boolean isReporterEnabled(Context context) {
		// If reading the package info throws, metaDataLoaded stays false and the next call tries
		// the manifest again; the current field value is returned meanwhile.
		try {
			if (!metaDataLoaded) {
				ApplicationInfo appInfo = context.getPackageManager()
						.getApplicationInfo(context.getPackageName(),
								PackageManager.GET_META_DATA);
				if (appInfo.metaData != null) {
					reporterEnabled = appInfo.metaData
							.getBoolean("ritPorterEnabled");
				}
				metaDataLoaded = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			return reporterEnabled;
		}
	}

	/**
	 * The context is not used; the result is the shared static field, which setSecondaryUrl can
	 * overwrite at run time.
	 */
	public static final String getSecondaryUrl(Context context) {
		return MainConstants.Placeholders.placeholderTwo;
	}

	public static String getCdnUrl() {
        return MainConstants.Placeholders.placeholderOne;
	}

	/**
	 * Overwrites a static field for the whole process, so every later getSecondaryUrl call sees
	 * the new value. A null url is ignored and the previous value kept.
	 */
	public static final void setSecondaryUrl(String url) {

		if (url != null)
			MainConstants.Placeholders.placeholderTwo = url;
	}

	private static ConnectivityStatus getConnectivityStatus(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		android.net.NetworkInfo wifi = cm
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		android.net.NetworkInfo mobile = cm
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// Wi-Fi is tested first, so a device with both links up reports WIFI.
		if (wifi.isConnectedOrConnecting()) {
			return ConnectivityStatus.WIFI;
		} else if (mobile.isConnectedOrConnecting()) {
			return ConnectivityStatus.MOBILE;
		} else {
			return ConnectivityStatus.NOT_CONNECTED;
		}
	}

	/**
	 * Tries to create the folder under external storage on every call; the mkdirs result is not
	 * checked, and the path is returned either way.
	 */
	private static final String getSongsDirectory() {
		File songFolder = new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/ritmo/songs/");
		songFolder.mkdirs();
		String songFolListerPath = songFolder.getPath();
		return songFolListerPath;
	}

	public static String getToken(Context context) {
		// An empty cached token means nothing is cached, so the stored preference is read, with ""
		// when it is absent.
		if (token.equals("")) {
			String token = PreferenceStore.get(context, "TOKEN",
					"");
			return token;
		} else
			return token;

	}

	/**
	 * Builds the path as folder/name-id.mp3, e.g. a song named Rain with id 42 maps to
	 * .../ritmo/songs/Rain-42.mp3. If building the path throws, the empty string is returned.
	 */
	public static final String getSongFilePath(Song song) {
		String path = "";
		try {
			path = getSongsDirectory() + "/" + song.getName() + "-"
					+ song.getId() + ".mp3";
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			return path;
		}
	}

	public static void setFirstRun(Context context, boolean firstRun) {
		PreferenceStore.put(context, "firstRun",
				firstRun);
	}

	/**
	 * Defaults to true, so a fresh install counts as a first run until setFirstRun(false) is
	 * stored.
	 */
	public static boolean isFirstRun(Context context) {

		return PreferenceStore.get(context, "firstRun",
				true);
	}

	public static void shuffleList(List<?> tracksList) {
		Collections.shuffle(tracksList);

	}

	@SuppressLint("NewApi")
	public static boolean isApiAtLeast20() {
		return Build.VERSION.SDK_INT >= 20;
	}

	@SuppressLint("NewApi")
	public static int getNotificationIcon() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			return R.mipmap.notif_icon;
		}
		return R.mipmap.ic_launcher;
	}

	public static final synchronized boolean isNumberVerified(Context context) {
		return PreferenceStore.get(context, "is_number_verify",
				false);
	}

	public static final boolean isLoggedIn(Context mContext) {
		return !getToken(mContext).equals("");
	}

	/**
	 * Parses the stored JSON afresh instead of using the cached profile. An empty preference makes
	 * Gson return null, which gives false. Otherwise the profile is complete only when its phone
	 * is neither null nor empty.
	 */
	public static final synchronized boolean isProfileComplete(Context context) {
		UserProfile profileModel = new Gson()
				.fromJson(PreferenceStore.get(context,
								"profile_model", ""),
						UserProfile.class);
		return profileModel != null
				&& (profileModel.getPhone() != null && !profileModel.getPhone()
						.equals(""));
	}

	public static boolean isFeatureEnabled() {
		return false;
	}

	/**
	 * When TelephonyUtils accepts the input as a mobile number, keeps its last 10 characters and
	 * prefixes 98, e.g. 09120000000 becomes 989120000000. Any other input is returned unchanged.
	 */
	public static final String normalizePhoneNumber(String phoneNumber) {
		if (TelephonyUtils.isMobileNumber(phoneNumber)) {
			phoneNumber = "98"
					+ phoneNumber.substring(phoneNumber.length() - 10,
							phoneNumber.length());
		}
		return phoneNumber;
	}

	/**
	 * A null operator and the UNKNOWN value both give "unknown", while an enum value that is not
	 * listed leaves the empty string.
	 */
	public static String getOperatorName(Context context) {
		String operatorName = "";
		TelephonyUtils.IranMobileOperators operator = TelephonyUtils
				.getOperator(context);
		if (operator != null) {
			switch (operator) {
			case UNKNOWN:
				operatorName = "unknown";
				break;
			case MTCE:
				operatorName = "mtce";
				break;
			case RIGHTEL:
				operatorName = "Rightel";
				break;
			case MCI:
				operatorName = "IR-MCI";
				break;
			case IRANCELL:
				operatorName = "MTN Irancell";
				break;
			case TCI:
				operatorName = "tci";
				break;
			case TALIYA:
				operatorName = "taliya";
				break;
			case TKC:
				operatorName = "tkc";
				break;
			default:
				break;
			}
		} else {
			operatorName = "unknown";
		}
		return operatorName;
	}

	public static final void openPaymentGateway(Context context,
			GateWayUrlModel gateWayUrlModel, boolean isPurchased) {

		// Does nothing for an already purchased item. Otherwise the gateway URL opens in whatever
		// activity handles ACTION_VIEW, with the URL, order id and redirect URL also passed as
		// extras.
		if (!isPurchased) {
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(gateWayUrlModel.getGateway_url()));
			i.putExtra("url", gateWayUrlModel.getGateway_url());
			i.putExtra("ORDER_ID", gateWayUrlModel.getOrder_id());
			i.putExtra("redirect_url", gateWayUrlModel.getRedirect_url());
			context.startActivity(i);
		}
	}

	/**
	 * Minutes are taken modulo 60, so hours are dropped: 125000 ms gives 02:05, and 3725000 ms (62
	 * min 5 s) also gives 02:05.
	 */
	public static String formatDuration(double ms) {
		int seconds = (int) (ms / 1000) % 60;
		int minutes = (int) ((ms / (1000 * 60)) % 60);
		return String.format("%02d:%02d", minutes, seconds);
	}

	/**
	 * Gives the same mm:ss text as formatDuration, e.g. 59999 ms gives 00:59.
	 */
	public static String formatDurationShort(double ms) {
		int seconds = (int) (ms / 1000) % 60;
		int minutes = (int) ((ms / (1000 * 60)) % 60);
		return String.format("%02d:%02d", minutes, seconds);
	}

	public static void saveToken(Context context, String newToken) {
		PreferenceStore.put(context, "TOKEN", newToken);
		token = newToken;
	}

	/**
	 * Stores the profile as JSON. The cached field is replaced only if the write succeeded, so a
	 * failed write leaves the previous cache in place.
	 */
	public static void saveProfile(Context mContext, UserProfile profileModel) {

		try {
			PreferenceStore.put(mContext, "profile_model",
					new Gson().toJson(profileModel));
			AppManager.profileModel = profileModel;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the cached profile and builds it only once. A stored JSON profile is used when
	 * present; otherwise a placeholder with default names and an unverified phone is created. If
	 * parsing throws, a blank UserProfile is cached and returned, so the exception never reaches
	 * the caller.
	 */
	public static UserProfile getProfile(Context mContext) {

		String temp;
		try {
			// Once cached, the profile is never re-read from preferences until saveProfile
			// replaces it or logout clears it.
			if (profileModel == null) {
				temp = PreferenceStore.get(mContext, "profile_model",
						"");
				if (!temp.equals("")) {
					profileModel = new Gson().fromJson(temp, UserProfile.class);
				} else {
					profileModel = new UserProfile();
					profileModel.setFirstName("Unknown User");
					profileModel.setAvatar("");
					profileModel.setEmail("Unknown email");
					profileModel.setPhoneVerified(false);
					profileModel.setUsername("Unknown User Name");
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			profileModel = new UserProfile();
			return profileModel;
		}
		return profileModel;

	}

	/**
	 * Takes seconds and stores milliseconds, e.g. 7 becomes 7000; getReporterTime returns
	 * milliseconds, and 5000 when nothing was saved.
	 */
	public static void saveReporterTime(Context context, int time) {
		PreferenceStore.put(context, "reporter_time", time * 1000);
	}

	public static int getReporterTime(Context context) {
		return PreferenceStore.get(context, "reporter_time", 5000);
	}

	public static void shareText(Context context, String subject, String text,
			String suid) {
		// The suid is appended directly to the text with no separator, and the chooser title comes
		// from the shareTitle string resource.
		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, text + suid);
		context.startActivity(Intent.createChooser(sharingIntent,
				context.getString(R.string.shareTitle)));
	}

	/**
	 * Tries the market: scheme first. If no installed app handles it, ActivityNotFoundException
	 * leads to the web store page for the same package.
	 */
	public static void rateApp(Context context) {
		String packageName = context.getPackageName();
		try {
			Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://details?id=" + packageName));
			context.startActivity(marketIntent);

		} catch (android.content.ActivityNotFoundException anfe) {
			Intent marketIntent = new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id="
							+ packageName));
			context.startActivity(marketIntent);
		}
	}

	/**
	 * Closes the login flow. It removes each tagged login-related fragment that is present, each
	 * in its own committed transaction. It then pops one entry from both the support and the
	 * framework back stacks and drops matching entries from the current tab's stack.
	 */
	public static void popLoginFragments(MainActivity mainActivity) {
		ArrayList<android.support.v4.app.Fragment> fragments = new ArrayList<android.support.v4.app.Fragment>();
		fragments.add(mainActivity.getSupportFragmentManager().findFragmentByTag(
				"FRAGMENT_LOGIN"));
		fragments.add(mainActivity.getSupportFragmentManager().findFragmentByTag(
				"FRAGMENT_LOGIN_EMAIL"));
		fragments.add(mainActivity.getSupportFragmentManager().findFragmentByTag(
				"FRAGMENT_VERIFY_PHONE_NUMBER"));
		fragments.add(mainActivity.getSupportFragmentManager().findFragmentByTag(
				"FRAGMENT_REGISTER"));
		fragments
				.add(mainActivity
						.getSupportFragmentManager()
						.findFragmentByTag("FRAGMENT_VERIFY_UN_VERIFIED_PHONE_NUMBER"));
		fragments.add(mainActivity.getSupportFragmentManager().findFragmentByTag(
				"FRAGMENT_LOGIN_WITH_PHONE_NUMBER"));
		fragments.add(mainActivity.getSupportFragmentManager().findFragmentByTag(
				"FRAGMENT_RECOVER_PASSWORD"));
		fragments.add(mainActivity.getSupportFragmentManager().findFragmentByTag(
				"FRAGMENT_CHANGE_PASSWORD"));
		for (int i = 0; i < fragments.size(); i++) {
			if (fragments.get(i) != null)
				mainActivity.getSupportFragmentManager().beginTransaction().remove(fragments.get(i)).commit();
		}
		mainActivity.getSupportFragmentManager().popBackStackImmediate();
		mainActivity.getFragmentManager().popBackStackImmediate();
		// Every entry of the current tab's stack must be a TitledFragment, or the cast throws.
		for (int i = 0; i < mainActivity.tabStacks.get(mainActivity.currentTab)
				.size(); i++) {
			String title = ((TitledFragment) mainActivity.tabStacks.get(mainActivity.currentTab)
					.get(i)).getTitle();
			if (title != null) {
				// FRAGMENT_LOGIN must match the whole title, ignoring case, while the other three
				// only need to appear inside it.
				if (title
						.equalsIgnoreCase("FRAGMENT_LOGIN")
						|| title
								.contains("FRAGMENT_LOGIN_WITH_PHONE_NUMBER")
						|| title.contains("FRAGMENT_LOGIN_EMAIL")
						|| title.contains("FRAGMENT_REGISTER")) {
					mainActivity.tabStacks.get(mainActivity.currentTab).pop();
					// The stack just shrank by one, so stepping i back makes the loop check the
					// same position again instead of skipping an entry.
					i--;
				}
			}
		}
	}

	/**
	 * Clears the token from preferences and cache, then empties the stored profile and drops the
	 * cached one so getProfile rebuilds the placeholder. It then clears the CacheProvider cache
	 * and finally posts a FlagHolder(false) event for subscribers.
	 */
	public static final synchronized void logout(Context context) {
		AppManager.saveToken(context, "");
		PreferenceStore.put(context, "profile_model", "");
		profileModel = null;
		CacheProvider.getInstance(new MainModelLayer(context)).clearCache();
        org.greenrobot.eventbus.EventBus.getDefault().post(new FlagHolder(false));
	}

	/**
	 * Walks the view tree depth-first and sets the shared typeface on every TextView, including
	 * subclasses such as Button and EditText; other leaf views are left alone.
	 */
	public static void addFontToTextView(ViewGroup v) {
		for (int i = 0; i < v.getChildCount(); i++) {
			View child = v.getChildAt(i);
			if (child instanceof ViewGroup) {
				addFontToTextView((ViewGroup) child);
			} else if (child instanceof TextView) {
				((TextView) child).setTypeface(RootApp.fontIranSans);
			}
		}
	}

	/**
	 * Replaces each Persian digit with the ASCII digit at the same index, e.g. ۱۲۳ becomes 123,
	 * and keeps all other characters; a null string throws.
	 */
	public static String convertPersianDigits(String string) {
		String rawNumber = string;
		String[] persianNumbers = new String[] { "۰", "۱", "۲", "۳", "۴", "۵",
				"۶", "۷", "۸", "۹" };
		String[] arabicNumbers = new String[] { "0", "1", "2", "3", "4", "5",
				"6", "7", "8", "9" };
		for (int i = 0; i < rawNumber.length(); i++) {
			for (int j = 0; j < persianNumbers.length; j++) {
				rawNumber = rawNumber.replace(persianNumbers[j],
						arabicNumbers[j]);
			}
		}
		return rawNumber;
	}
}
