package com.cyridor.yun.common.base.services;

import unnamed.Service;

public interface IUserService extends Service {
}
