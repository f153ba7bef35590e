package ringtone.ui

import androidx.activity.result.ActivityResultLauncher

/** A launcher of the details screen's set-as rows: permissions, write settings or the contact picker. */
typealias ResultLauncher = ActivityResultLauncher<*>
