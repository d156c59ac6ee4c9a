package com.cyridor.yun.common.base.services;

import unnamed.Service;

public interface IAliSdkService extends Service {
}
