package app.base

import androidx.appcompat.app.AppCompatActivity

/** The app's Activity base. */
open class BaseActivity : AppCompatActivity()
