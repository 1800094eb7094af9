package com.melmelix.client.bean;

import java.io.Serializable;

/**
 * 基础实体类
 */

public class BaseBean implements Serializable {
}
