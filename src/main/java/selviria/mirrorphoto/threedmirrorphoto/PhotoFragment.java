/*
 * Builds a three-column grid whose content depends on one piece of state, openFolder: null means
 * the folder list is shown, otherwise that folder's pictures are. Folders are found depth first
 * from external storage and kept only if they directly hold a .jpg, .jpeg or .png file. Tapping a
 * folder opens it; tapping a picture adds it to the hosting MirrorImagePickerActivity and redraws
 * so getView can mark it. canGoBack and goBack let the host return to the folder list, and each
 * onCreateView replaces the static adapter.
 */
package selviria.mirrorphoto.threedmirrorphoto;

import android.app.Fragment;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the folders on external storage that hold pictures, then the pictures of the opened
 * folder. A tapped picture goes to the picker activity as a Uri of its bare path.
 */
public class PhotoFragment extends Fragment implements AdapterView.OnItemClickListener {

	/** Static so that the picker can refresh the marks of picked pictures. */
	static PhotoAdapter photoAdapter;

	/**
	 * getView and onItemClick both branch on this, so it must change together with the adapter's
	 * entries.
	 */
	private File openFolder;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		GridView grid = new GridView(getActivity());
		grid.setNumColumns(3);
		photoAdapter = new PhotoAdapter();
		grid.setAdapter(photoAdapter);
		grid.setOnItemClickListener(this);
		// goBack fills photoAdapter, so it has to run after the adapter is created and assigned
		// above.
		goBack();
		return grid;
	}

	boolean canGoBack() {
		return openFolder != null;
	}

	void goBack() {
		openFolder = null;
		List<File> folders = new ArrayList<File>();
		findFolders(Environment.getExternalStorageDirectory(), folders);
		photoAdapter.show(folders);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions index whatever the adapter shows now, folders or pictures, matching the
		// openFolder check below.
		File file = photoAdapter.entries.get(position);
		if (openFolder == null) {
			openFolder = file;
			photoAdapter.show(pictures(file));
			return;
		}
		MirrorImagePickerActivity activity = (MirrorImagePickerActivity) getActivity();
		Uri uri = Uri.parse(file.getAbsolutePath());
		// A picture already picked is not added twice, so tapping it again only redraws the grid.
		if (!activity.isAlreadySelected(uri)) {
			activity.addImage(uri);
		}
		// Redraws so getView checks selectedImages again and the new pick gets its mark.
		photoAdapter.notifyDataSetChanged();
	}

	private static void findFolders(File dir, List<File> folders) {
		File[] children = dir.listFiles();
		// listFiles gives null for a directory that cannot be read, and that whole branch is then
		// skipped.
		if (children == null) {
			return;
		}
		// Sorting fixes the order: a folder comes before its subfolders, and siblings follow in
		// sorted name order.
		Arrays.sort(children);
		if (!pictures(dir).isEmpty()) {
			folders.add(dir);
		}
		for (File child : children) {
			// Dot-prefixed folders are never entered, so neither they nor anything below them are
			// listed.
			if (child.isDirectory() && !child.getName().startsWith(".")) {
				findFolders(child, folders);
			}
		}
	}

	private static List<File> pictures(File dir) {
		List<File> pictures = new ArrayList<File>();
		File[] children = dir.listFiles();
		if (children != null) {
			Arrays.sort(children);
			for (File child : children) {
				String name = child.getName().toLowerCase();
				// The extension test is case-insensitive, so IMG.JPG matches; isFile keeps out
				// directories whose names end in a picture extension.
				if (child.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
					pictures.add(child);
				}
			}
		}
		return pictures;
	}

	/** Folders (a thumbnail of the first picture, name and count) or pictures, picked ones marked. */
	class PhotoAdapter extends BaseAdapter {
		List<File> entries = new ArrayList<File>();

		void show(List<File> entries) {
			this.entries = entries;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return entries.size();
		}

		@Override
		public Object getItem(int position) {
			return entries.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Each call builds a new cell with a 100dp square thumbnail and does not reuse
			// convertView.
			int size = DpUtil.dpToPx(getActivity(), 100);
			LinearLayout item = new LinearLayout(getActivity());
			item.setOrientation(LinearLayout.VERTICAL);
			ImageView thumbnail = new ImageView(getActivity());
			thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
			item.addView(thumbnail, new LinearLayout.LayoutParams(size, size));
			File file = entries.get(position);
			if (openFolder == null) {
				List<File> pictures = pictures(file);
				// get(0) relies on findFolders having listed only folders where pictures() found
				// at least one file.
				thumbnail.setImageBitmap(BitmapUtils.loadThumbnail(pictures.get(0).getPath(), size));
				TextView label = new TextView(getActivity());
				label.setText(file.getName() + " (" + pictures.size() + ")");
				item.addView(label);
			} else {
				thumbnail.setImageBitmap(BitmapUtils.loadThumbnail(file.getPath(), size));
				// The lookup uses the same Uri.parse of the absolute path that onItemClick adds,
				// so the two forms match.
				if (MirrorImagePickerActivity.selectedImages.contains(Uri.parse(file.getAbsolutePath()))) {
					thumbnail.setAlpha(0.4f);
					item.setBackgroundColor(Color.rgb(0, 150, 136));
				}
			}
			return item;
		}
	}
}
