/*
 * Shows a grid of chosen attachments, drawing an item whose mime type is "EMPTY_TYPE_TAG" as an
 * add tile and every other item as a thumbnail with a delete button. Tapping the add tile either
 * opens the system content chooser or runs a photo permission check, which may first pass through
 * a host-supplied event handler, and then opens a media picker. Results come back to the hosting
 * fragment or activity under request code 17. Tapping a thumbnail opens a viewer for the real
 * attachments, and deletion is handed to the photo callback, so this adapter never changes its own
 * list.
 */
package com.qiyukf.unicorn.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.qiyukf.module.log.UnicornLog;
import com.qiyukf.uikit.ImageLoader2;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornSdk;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.event.EventCallback;
import com.qiyukf.unicorn.api.event.UnicornEventBase;
import com.qiyukf.unicorn.api.event.entry.RequestPermissionEventEntry;
import com.qiyukf.unicorn.mediaselect.Matisse;
import com.qiyukf.unicorn.mediaselect.MimeType;
import com.qiyukf.unicorn.mediaselect.internal.entity.Item;
import com.qiyukf.unicorn.theme.ThemeManager;
import com.qiyukf.unicorn.util.PermissionUtils;
import com.qiyukf.unicorn.util.ScreenUtils;
import com.qiyukf.unicorn.util.ToastUtils2;
import com.qiyukf.unicorn.user.PhotoActionListener;
import com.qiyukf.unicorn.user.Permissions;
import com.qiyukf.unicorn.ui.activity.WatchPictureActivity;
import com.qiyukf.unicorn.ui.worksheet.WorkSheetAnnexHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectAnnexAdapter extends BaseAdapter {

    /**
     * Used for inflating rows, checking permissions and starting screens; with the fragment
     * constructor it is the fragment's activity as read at construction time.
     */
    private Activity activity;

    /**
     * Set only by the fragment constructor; when present, the chooser is started from the fragment
     * instead of the activity.
     */
    private Fragment fragment;

    /**
     * Stored as passed, not copied, so the owner's edits appear after notifyDataSetChanged; the
     * thumbnail click handler expects any add-tile placeholder to be the last entry.
     */
    private ArrayList<Item> items;

    private PhotoActionListener callback;

    /**
     * When null, the adapter opens its own screens instead: the media picker, and the picture
     * viewer with request code 18.
     */
    private WorkSheetAnnexHelper.AnnexActionListener listener;

    public SelectAnnexAdapter(Activity activity, ArrayList<Item> list, PhotoActionListener callback, WorkSheetAnnexHelper.AnnexActionListener listener) {
        this.activity = activity;
        this.items = list;
        this.callback = callback;
        this.listener = listener;
    }

    public SelectAnnexAdapter(Fragment fragment, ArrayList<Item> list, PhotoActionListener callback, WorkSheetAnnexHelper.AnnexActionListener listener) {
        // getActivity() is read only once, here, so a fragment that is not yet attached leaves
        // activity null for every later call.
        this.activity = fragment.getActivity();
        this.fragment = fragment;
        this.items = list;
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public Item getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row's ViewHolder stores itself as the view's tag, so reading the tag back gives
        // the holder for both new and recycled rows.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.ysf_item_loading_unloading_confirm, null);
            holder = new ViewHolder(convertView);
        }
        holder = (ViewHolder) convertView.getTag();
        bindView(position, holder);
        return convertView;
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    /**
     * Looks up the four row views once per inflated row and tags the row with itself, which
     * getView relies on.
     */
    class ViewHolder {
        public FrameLayout container;

        public ImageView image;

        public ImageView videoTag;

        public ImageView deleteButton;

        public ViewHolder(View parent) {
            container = parent.findViewById(R.id.ysf_fl_Photo);
            image = parent.findViewById(R.id.ysf_iv_Photo);
            deleteButton = parent.findViewById(R.id.ysf_iv_delete);
            videoTag = parent.findViewById(R.id.ysf_iv_leave_msg_video_tag);
            parent.setTag(this);
        }
    }

    /**
     * Every bind resets the click listeners, so a recycled row always acts on its current position
     * and item; a null item leaves the row as it was.
     */
    private void bindView(final int position, final ViewHolder holder) {
        final Item item = getItemAt(position);
        if (item == null) {
            return;
        }
        if ("EMPTY_TYPE_TAG".equals(item.mimeType)) {
            holder.image.setImageResource(R.drawable.ysf_leave_msg_select_photo_default_back);
            // An empty tag makes any image load still pending for this recycled view fail its uri
            // check in loadPreview, so it cannot overwrite the add icon.
            holder.image.setTag("");
            holder.deleteButton.setVisibility(View.GONE);
            // The add tile reuses the video-badge view to show the plus icon.
            holder.videoTag.setVisibility(View.VISIBLE);
            holder.videoTag.setImageResource(R.drawable.ysf_leave_msg_add_back);
            // With a custom theme the icon and the background are tinted; both colour strings go
            // through Color.parseColor, which throws on text it cannot parse.
            if (ThemeManager.getInstance().isCustomThemeEnabled()) {
                holder.videoTag.getDrawable().setColorFilter(Color.parseColor(ThemeManager.getInstance().getCurrentTheme().getColors().getSecondaryTextColor()), PorterDuff.Mode.SRC_IN);
                holder.image.getDrawable().setColorFilter(Color.parseColor(ThemeManager.getInstance().getCurrentTheme().getColors().getDividerColor()), PorterDuff.Mode.SRC_IN);
            }
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The storage access framework path asks for no runtime permission and offers
                    // only images, wrapped in a chooser and sent with request code 17.
                    if (UnicornSdk.getOptions().isUseSAF) {
                        Intent intent = new Intent("android.intent.action.GET_CONTENT");
                        intent.addCategory("android.intent.category.OPENABLE");
                        intent.setType("image/*");
                        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
                        chooser.putExtra(Intent.EXTRA_INTENT, intent);
                        if (fragment != null) {
                            fragment.startActivityForResult(chooser, 17);
                        } else {
                            activity.startActivityForResult(chooser, 17);
                        }
                        // When listener is set, the adapter is attached to the callback so that the
                        // picked files are added to it; the system chooser is the only picker.
                        if (listener != null) {
                            callback.attachAdapter(SelectAnnexAdapter.this);
                        }
                    } else {
                        // 检查相册权限
                        if (UnicornSdk.getOptions().sdkEvents != null && UnicornSdk.getOptions().sdkEvents.eventProcessFactory != null) {
                            if (!PermissionUtils.hasPermissions(activity, Permissions.PHOTO_PERMISSIONS)) {
                                final UnicornEventBase base = UnicornSdk.getOptions().sdkEvents.eventProcessFactory.eventOf(5);
                                if (base != null) {
                                    List<String> permissions = Arrays.asList(Permissions.PHOTO_PERMISSIONS);
                                    final RequestPermissionEventEntry entry = new RequestPermissionEventEntry();
                                    entry.setScenesType(0);
                                    entry.setPermissionList(permissions);
                                    // Success, error and not-processed outcomes all go on to the
                                    // real request with the handler and entry, so the handler can
                                    // react to a denial; only an intercept stops the flow, with a
                                    // toast.
                                    base.onEvent(entry, activity, new EventCallback() {
                                        @Override
                                        public void onProcessEventSuccess(Object o) {
                                            requestPhotoPermission(base, entry);
                                        }

                                        @Override
                                        public void onPorcessEventError() {
                                            requestPhotoPermission(base, entry);
                                        }

                                        @Override
                                        public void onNotPorcessEvent() {
                                            requestPhotoPermission(base, entry);
                                        }

                                        @Override
                                        public void onInterceptEvent() {
                                            // 拦截了申请权限操作
                                            ToastUtils2.showToast(R.string.ysf_no_permission_photo);
                                        }
                                    });
                                } else {
                                    requestPhotoPermission(null, null);
                                }
                            } else {
                                requestPhotoPermission(null, null);
                            }
                        } else {
                            requestPhotoPermission(null, null);
                        }
                    }
                }
            });
        } else {
            loadPreview(holder, item);

            holder.deleteButton.setVisibility(View.VISIBLE);
            // Removal is left to the callback, which owns the list change; position is the one
            // bound for this row.
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.removePhoto(position);
                }
            });

            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Works on a copy, so dropping the trailing add tile does not touch the
                    // adapter's list; the viewer gets only real attachments, and the tapped
                    // position still matches because the tile is last.
                    ArrayList<Item> list = new ArrayList<>();
                    list.addAll(items);
                    if ("EMPTY_TYPE_TAG".equals(list.get(list.size() - 1).mimeType)) {
                        list.remove(list.size() - 1);
                    }
                    if (listener != null) {
                        listener.jumpWatchImgActivity(list, position);
                    } else {
                        // The viewer receives the activity, never the fragment, together with
                        // request code 18.
                        WatchPictureActivity.start(activity, list, position, 18);
                    }
                }
            });
        }
    }

    /**
     * base and entry are non-null only when the host event handler ran, and they are used only on
     * denial, to let that handler deal with it before the default toast.
     */
    private void requestPhotoPermission(final UnicornEventBase base, final RequestPermissionEventEntry entry) {
        PermissionUtils.with(activity).permissions(Permissions.PHOTO_PERMISSIONS).setCallback(new PermissionUtils.Callback() {
            @Override
            public void onGranted() {
                if (listener != null) {
                    //照片选择器中选择照片放入附件里
                    callback.attachAdapter(SelectAnnexAdapter.this);
                    // The picker limit is 6 minus the current list size, and that size includes
                    // the add tile being tapped: two attachments plus the tile give 3.
                    listener.jumpSelectAnnexActivity(6 - items.size());
                } else {
                    // Without a listener the picker is started from the activity with all mime
                    // types and request code 17, the same code as the system chooser.
                    Matisse.startSelectMediaFile(activity, MimeType.ofAll(), 6 - items.size(), 17);
                }
            }

            @Override
            public void onDenied() {
                // A handler that returns true from onDenyEvent replaces the toast; with no handler
                // the toast always shows.
                if (base == null || !base.onDenyEvent(activity, entry)) {
                    ToastUtils2.showToast(R.string.ysf_no_permission_photo);
                }
            }
        }).request();
    }

    /**
     * Sets the video badge, tags the image view with the uri string, then loads an 81dp square
     * thumbnail asynchronously.
     */
    private void loadPreview(final ViewHolder holder, final Item item) {
        if (item.uri == null) {
            return;
        }
        if (item.isVideo()) {
            holder.videoTag.setVisibility(View.VISIBLE);
            holder.videoTag.setImageResource(R.drawable.ysf_video_play_icon);
        } else {
            holder.videoTag.setVisibility(View.GONE);
        }

        // The tag records which uri this view should show; the load callback compares against it,
        // so a result that arrives after the view was recycled for another item is dropped.
        holder.image.setTag(item.uri.toString());

        ImageLoader2.loadImage(item.uri.toString(), ScreenUtils.dpToPx(81F), ScreenUtils.dpToPx(81F), new ImageLoaderListener() {
            @Override
            public void onLoadComplete(Bitmap resource) {
                try {
                    if (((String) holder.image.getTag()).equals(item.uri.toString())) {
                        holder.image.setImageBitmap(resource);
                    }
                } catch (Exception e) {
                    UnicornLog.e("SelectAnnexAdapter", "SelectAnnexAdapter setBigPic is error", e);
                }
            }

            @Override
            public void onLoadFailed(Throwable throwable) {
                // A failed load is only logged; the view keeps whatever image it already had.
                if (throwable != null) {
                    UnicornLog.e("SelectAnnexAdapter", "ImageEngineImpl loadImage is error", throwable);
                }
            }
        });
    }
}
