package com.evdatec.eduaiclass.provide;

import androidx.core.content.FileProvider;

/**
 * 文件共享FileProvide
 */
public class CustomProvide extends FileProvider {
}
