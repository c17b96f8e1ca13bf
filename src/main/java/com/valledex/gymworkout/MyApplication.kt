package com.valledex.gymworkout

import android.app.Application

class MyApplication : Application()
