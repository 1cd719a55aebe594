// Stand-in for the loading-button library's CircularProgressButton, which the registry does not
// serve: the app's login screen binds it as its continue button.
package com.github.leandroborgesferreira.loadingbutton.customViews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class CircularProgressButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatButton(context, attrs)
