/* Stand-ins for the privacy-dialog library's styled dialogs (served by no registry here): each is the plain base dialog. */
package com.privacy.toolprivacydialog.style

import com.privacy.toolprivacydialog.base.AbstractPrivacyDialog

class BodianPrivacyDialog : AbstractPrivacyDialog<Any>()
class HaiyuanyuPrivacyDialog : AbstractPrivacyDialog<Any>()
class HeyuPrivacyDialog : AbstractPrivacyDialog<Any>()
class HezexinPrivacyDialog : AbstractPrivacyDialog<Any>()
class LangranPrivacyDialog : AbstractPrivacyDialog<Any>()
class LanyingPrivacyDialog : AbstractPrivacyDialog<Any>()
class LonglongPrivacyDialog : AbstractPrivacyDialog<Any>()
class QianShuoPrivacyDialog : AbstractPrivacyDialog<Any>()
class RuitengPrivacyDialog : AbstractPrivacyDialog<Any>()
class ShuhongPrivacyDialog : AbstractPrivacyDialog<Any>()
class TanfengPrivacyDialog : AbstractPrivacyDialog<Any>()
class XiangxinPrivacyDialog : AbstractPrivacyDialog<Any>()
class XinglijuPrivacyDialog : AbstractPrivacyDialog<Any>()
class YingyuPrivacyDialog : AbstractPrivacyDialog<Any>()
class YouBoYiPrivacyDialog : AbstractPrivacyDialog<Any>()
class YouhaoPrivacyDialog : AbstractPrivacyDialog<Any>()
class YouyuPrivacyDialog : AbstractPrivacyDialog<Any>()
class ZhenHaPrivacyDialog : AbstractPrivacyDialog<Any>()
class ZhenzhenPrivacyDialog : AbstractPrivacyDialog<Any>()
