/*
 * Entry menu that picks an editing flow and a picture source, then hands the picture to the next
 * screen through static fields. selectedMode records the flow: 1 for mirror, 2 for shape, 0 before
 * either is chosen. The camera writes temp.jpg to the storage root, and the picker leaves its
 * choice in MirrorImagePickerActivity.selectedImages. onActivityResult tells the cases apart by
 * request code and starts MirrorActivity, MirrorShapeActivity or MirrorScrapbookActivity.
 * processedBitmap or selectedUri is set before each launch, since the intents carry no extras.
 */
package selviria.mirrorphoto.threedmirrorphoto;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.IOException;

@TargetApi(Build.VERSION_CODES.M)
public class MirrorOptionsActivity extends Activity implements View.OnClickListener {

    /**
     * Static, so these handoff values outlive this activity and are overwritten only by a later
     * successful result.
     */
    public static Bitmap processedBitmap;
    SharedPreferences prefs;

    public static Uri selectedUri = null;
    RelativeLayout optionPhotoPanel;
    boolean appInstalled = false;
    /**
     * Stays 0 until a mode button is tapped. While it holds any value other than 1 or 2, the
     * camera and gallery buttons do nothing.
     */
    public static int selectedMode = 0;

    private void initViews() {
        optionPhotoPanel = (RelativeLayout) findViewById(R.id.option_photo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so no screen is started.
        if (resultCode != RESULT_OK) return;
        // Request codes: 1 is the camera for mirror, 3 the camera for shape, 2 the picker for
        // mirror, 4 the collage picker or the gallery view, and 5 the picker for shape.
        if (requestCode == 1) {
            // when temp.jpg is not found the storage directory itself is used
            File f = new File(Environment.getExternalStorageDirectory().toString());
            for (File temp : f.listFiles()) {
                if (temp.getName().equals("temp.jpg")) {
                    f = temp;
                    break;
                }
            }
            try {
                this.optionPhotoPanel.setVisibility(View.GONE);
                selectedUri = Uri.fromFile(f);
                // If loading fails, a toast is shown and nothing is launched.
                processedBitmap = BitmapUtils.loadBitmap(selectedUri, this);
                startActivity(new Intent(this, MirrorActivity.class));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Could not load the picture", Toast.LENGTH_SHORT).show();
                return;
            }

        } else if (requestCode == 3) {
            // Same temp.jpg lookup as for code 1.
            File f = new File(Environment.getExternalStorageDirectory().toString());
            for (File temp : f.listFiles()) {
                if (temp.getName().equals("temp.jpg")) {
                    f = temp;
                    break;
                }
            }
            try {
                // Clears any earlier picker choice before the camera photo goes to the shape
                // screen.
                MirrorImagePickerActivity.selectedImages = null;
                this.optionPhotoPanel.setVisibility(View.GONE);
                selectedUri = Uri.fromFile(f);
                processedBitmap = BitmapUtils.loadBitmap(selectedUri, this);
                startActivity(new Intent(this, MirrorShapeActivity.class));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Could not load the picture", Toast.LENGTH_SHORT).show();
                return;
            }

        } else if (requestCode == 2) {
            this.optionPhotoPanel.setVisibility(View.GONE);
            try {
                // Uses the first picked entry. A load IOException is printed and no screen starts.
                processedBitmap = BitmapUtils.loadBitmap(Uri.parse("file://" + MirrorImagePickerActivity.selectedImages.get(0)), this);
                startActivity(new Intent(this, MirrorActivity.class));
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        } else if (requestCode == 4) {
            this.optionPhotoPanel.setVisibility(View.GONE);
            selectedUri = Uri.parse("file://" + MirrorImagePickerActivity.selectedImages.get(0));
            startActivity(new Intent(this, MirrorScrapbookActivity.class));
        } else if (requestCode == 5) {
            this.optionPhotoPanel.setVisibility(View.GONE);
            selectedUri = Uri.parse("file://" + MirrorImagePickerActivity.selectedImages.get(0));
            startActivity(new Intent(this, MirrorShapeActivity.class));
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press only hides the source panel; the exit dialog comes on a later
        // press.
        if (this.optionPhotoPanel.getVisibility() == View.VISIBLE) {
            this.optionPhotoPanel.setVisibility(View.GONE);
            return;
        }
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(R.string.alrt_title);
        // Not cancelable, so the dialog closes only through its yes or no button.
        alertDialogBuilder.setMessage(R.string.alrt_msg).setCancelable(false).setPositiveButton(R.string.alrt_yes, new ExitConfirmListener(this)).setNegativeButton(R.string.alrt_no, new StayListener(this));
        alertDialogBuilder.create().show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_options);

        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            ((AdView) findViewById(R.id.adView)).loadAd(adRequest);
        } catch (Exception e) {
        }

        initViews();
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this);
        this.appInstalled = this.prefs.getBoolean("isAppInstalled", false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_mirror:
                // The first tap shows the source panel. A tap while the panel is visible hides it
                // and starts MirrorTimer, with 100 for both values, instead.
                selectedMode = 1;
                if (this.optionPhotoPanel.getVisibility() == View.VISIBLE) {
                    this.optionPhotoPanel.setVisibility(View.GONE);
                    new MirrorTimer(this, 100L, 100L).start();
                    return;
                }
                this.optionPhotoPanel.setVisibility(View.VISIBLE);
                return;
            case R.id.img_shape:
                // Same toggle for the shape flow, with ShapeTimer.
                selectedMode = 2;
                if (this.optionPhotoPanel.getVisibility() == View.VISIBLE) {
                    this.optionPhotoPanel.setVisibility(View.GONE);
                    new ShapeTimer(this, 100L, 100L).start();
                    return;
                }
                this.optionPhotoPanel.setVisibility(View.VISIBLE);
                return;
            case R.id.img_collage:
                this.optionPhotoPanel.setVisibility(View.GONE);
                Intent it = new Intent(this, MirrorImagePickerActivity.class);
                // The collage flow allows up to 10 photos.
                it.putExtra("max", 10);
                startActivityForResult(it, 4);
                return;
            case R.id.img_gallery_View:
                this.optionPhotoPanel.setVisibility(View.GONE);
                startActivityForResult(new Intent(this, MirrorGalleryActivity.class), 4);
                return;
            case R.id.img_camera:
                this.optionPhotoPanel.setVisibility(View.GONE);
                if (selectedMode == 1) {
                    // IMAGE_CAPTURE with the output extra asks the camera app to write the full
                    // picture to temp.jpg, which onActivityResult reads back. Codes 1 and 3 share
                    // that file, so only the request code tells the two flows apart.
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    File file = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
                    intent.putExtra("output", Uri.fromFile(file));
                    startActivityForResult(intent, 1);
                    return;
                } else if (selectedMode != 2) {
                    return;
                } else {
                    Intent camIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                    File cropFile = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
                    camIntent.putExtra("output", Uri.fromFile(cropFile));
                    startActivityForResult(camIntent, 3);
                    return;
                }
            case R.id.img_gallery:
                this.optionPhotoPanel.setVisibility(View.GONE);
                if (selectedMode == 1) {
                    Intent imageIntent = new Intent(this, MirrorImagePickerActivity.class);
                    // A single photo; codes 2 and 5 tell mirror from shape.
                    imageIntent.putExtra("max", 1);
                    startActivityForResult(imageIntent, 2);
                    return;
                } else if (selectedMode != 2) {
                    return;
                } else {
                    Intent intent2 = new Intent(this, MirrorImagePickerActivity.class);
                    intent2.putExtra("max", 1);
                    startActivityForResult(intent2, 5);
                    return;
                }
            case R.id.btn_privacypolicy:
                startActivity(new Intent(this, MirrorPrivacyPolicyActivity.class));
                return;
            default:
                return;
        }
    }
}
